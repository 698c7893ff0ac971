package app.providers;

import app.registry.Provider;

/**
 * Marker provider for font, created by id through SecondaryFactory.createProvider.
 */
public class FontProvider implements Provider {
}
