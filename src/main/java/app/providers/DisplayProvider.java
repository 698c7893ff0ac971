package app.providers;

import app.registry.Provider;

/**
 * Marker provider for display, created by id through SecondaryFactory.createProvider.
 */
public class DisplayProvider implements Provider {
}
