package app.providers;

import app.registry.Provider;

/**
 * Marker provider for path, created by id through SecondaryFactory.createProvider.
 */
public class PathProvider implements Provider {
}
