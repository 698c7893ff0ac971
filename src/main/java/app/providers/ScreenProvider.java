package app.providers;

import app.registry.Provider;

/**
 * Marker provider for screen, created by id through SecondaryFactory.createProvider.
 */
public class ScreenProvider implements Provider {
}
