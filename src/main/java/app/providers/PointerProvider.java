package app.providers;

import app.registry.Provider;

/**
 * Marker provider for pointer, created by id through SecondaryFactory.createProvider.
 */
public class PointerProvider implements Provider {
}
