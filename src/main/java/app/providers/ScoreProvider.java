package app.providers;

import app.registry.Provider;

/**
 * Marker provider for score, created by id through SecondaryFactory.createProvider.
 */
public class ScoreProvider implements Provider {
}
