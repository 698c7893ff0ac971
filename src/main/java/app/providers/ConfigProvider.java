package app.providers;

import app.registry.Provider;

/**
 * Marker provider for config, created by id through SecondaryFactory.createProvider.
 */
public class ConfigProvider implements Provider {
}
