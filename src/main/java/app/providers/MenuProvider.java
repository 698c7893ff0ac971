package app.providers;

import app.registry.Provider;

/**
 * Marker provider for menu, created by id through SecondaryFactory.createProvider.
 */
public class MenuProvider implements Provider {
}
