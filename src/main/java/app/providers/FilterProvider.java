package app.providers;

import app.registry.Provider;

/**
 * Marker provider for filter, created by id through SecondaryFactory.createProvider.
 */
public class FilterProvider implements Provider {
}
