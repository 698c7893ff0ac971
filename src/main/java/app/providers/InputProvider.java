package app.providers;

import app.registry.Provider;

/**
 * Marker provider for input, created by id through SecondaryFactory.createProvider.
 */
public class InputProvider implements Provider {
}
