package app.providers;

import app.registry.Provider;

/**
 * Marker provider for gesture, created by id through SecondaryFactory.createProvider.
 */
public class GestureProvider implements Provider {
}
