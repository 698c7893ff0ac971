package app.providers;

import app.registry.Provider;

/**
 * Marker provider for bitmap, created by id through SecondaryFactory.createProvider.
 */
public class BitmapProvider implements Provider {
}
