package app.providers;

import app.registry.Provider;

/**
 * Marker provider for random, created by id through SecondaryFactory.createProvider.
 */
public class RandomProvider implements Provider {
}
