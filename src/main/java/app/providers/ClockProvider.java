package app.providers;

import app.registry.Provider;

/**
 * Marker provider for clock, created by id through SecondaryFactory.createProvider.
 */
public class ClockProvider implements Provider {
}
