package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for pixel, created by id through SecondaryFactory.createHelper.
 */
public class PixelHelper implements Helper {
}
