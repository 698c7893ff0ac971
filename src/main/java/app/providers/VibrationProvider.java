package app.providers;

import app.registry.Provider;

/**
 * Marker provider for vibration, created by id through SecondaryFactory.createProvider.
 */
public class VibrationProvider implements Provider {
}
