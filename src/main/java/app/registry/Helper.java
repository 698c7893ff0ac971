package app.registry;

/**
 * Marker type of the helpers that SecondaryFactory creates.
 */
public interface Helper {
}
