package app.world;

/**
 * An object of the running world, as the page system sees it.
 */
public interface Entity {
}
