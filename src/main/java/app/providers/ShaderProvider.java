package app.providers;

import app.registry.Provider;

/**
 * Marker provider for shader, created by id through SecondaryFactory.createProvider.
 */
public class ShaderProvider implements Provider {
}
