package app.providers;

import app.registry.Provider;

/**
 * Marker provider for volume, created by id through SecondaryFactory.createProvider.
 */
public class VolumeProvider implements Provider {
}
