package app.providers;

import app.registry.Provider;

/**
 * Marker provider for paint, created by id through SecondaryFactory.createProvider.
 */
public class PaintProvider implements Provider {
}
