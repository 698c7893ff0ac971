package app.providers;

import app.registry.Provider;

/**
 * Marker provider for noise, created by id through SecondaryFactory.createProvider.
 */
public class NoiseProvider implements Provider {
}
