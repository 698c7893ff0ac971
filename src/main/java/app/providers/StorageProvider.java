package app.providers;

import app.registry.Provider;

/**
 * Marker provider for storage, created by id through SecondaryFactory.createProvider.
 */
public class StorageProvider implements Provider {
}
