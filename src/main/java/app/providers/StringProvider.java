package app.providers;

import app.registry.Provider;

/**
 * Marker provider for string, created by id through SecondaryFactory.createProvider.
 */
public class StringProvider implements Provider {
}
