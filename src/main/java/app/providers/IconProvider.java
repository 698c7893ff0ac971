package app.providers;

import app.registry.Provider;

/**
 * Marker provider for icon, created by id through SecondaryFactory.createProvider.
 */
public class IconProvider implements Provider {
}
