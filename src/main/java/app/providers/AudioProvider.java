package app.providers;

import app.registry.Provider;

/**
 * Marker provider for audio, created by id through SecondaryFactory.createProvider.
 */
public class AudioProvider implements Provider {
}
