package app.providers;

import app.registry.Provider;

/**
 * Marker provider for date, created by id through SecondaryFactory.createProvider.
 */
public class DateProvider implements Provider {
}
