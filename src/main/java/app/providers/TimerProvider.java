package app.providers;

import app.registry.Provider;

/**
 * Marker provider for timer, created by id through SecondaryFactory.createProvider.
 */
public class TimerProvider implements Provider {
}
