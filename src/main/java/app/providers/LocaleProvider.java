package app.providers;

import app.registry.Provider;

/**
 * Marker provider for locale, created by id through SecondaryFactory.createProvider.
 */
public class LocaleProvider implements Provider {
}
