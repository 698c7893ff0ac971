package app.providers;

import app.registry.Provider;

/**
 * Marker provider for theme, created by id through SecondaryFactory.createProvider.
 */
public class ThemeProvider implements Provider {
}
