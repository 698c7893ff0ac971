package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for canvas, created by id through SecondaryFactory.createHelper.
 */
public class CanvasHelper implements Helper {
}
