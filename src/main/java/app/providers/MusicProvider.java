package app.providers;

import app.registry.Provider;

/**
 * Marker provider for music, created by id through SecondaryFactory.createProvider.
 */
public class MusicProvider implements Provider {
}
