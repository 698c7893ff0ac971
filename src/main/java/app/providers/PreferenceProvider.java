package app.providers;

import app.registry.Provider;

/**
 * Marker provider for preference, created by id through SecondaryFactory.createProvider.
 */
public class PreferenceProvider implements Provider {
}
