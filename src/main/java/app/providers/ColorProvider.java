package app.providers;

import app.registry.Provider;

/**
 * Marker provider for color, created by id through SecondaryFactory.createProvider.
 */
public class ColorProvider implements Provider {
}
