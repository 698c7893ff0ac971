package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for rect, created by id through SecondaryFactory.createHelper.
 */
public class RectHelper implements Helper {
}
