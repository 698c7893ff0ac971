package app.providers;

import app.registry.Provider;

/**
 * Marker provider for effect, created by id through SecondaryFactory.createProvider.
 */
public class EffectProvider implements Provider {
}
