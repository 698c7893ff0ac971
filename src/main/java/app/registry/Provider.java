package app.registry;

/**
 * Marker type of the providers that SecondaryFactory creates.
 */
public interface Provider {
}
