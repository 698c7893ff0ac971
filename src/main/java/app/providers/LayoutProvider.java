package app.providers;

import app.registry.Provider;

/**
 * Marker provider for layout, created by id through SecondaryFactory.createProvider.
 */
public class LayoutProvider implements Provider {
}
