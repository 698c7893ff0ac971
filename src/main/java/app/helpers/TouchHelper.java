package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for touch, created by id through SecondaryFactory.createHelper.
 */
public class TouchHelper implements Helper {
}
