package app.providers;

import app.registry.Provider;

/**
 * Marker provider for skin, created by id through SecondaryFactory.createProvider.
 */
public class SkinProvider implements Provider {
}
