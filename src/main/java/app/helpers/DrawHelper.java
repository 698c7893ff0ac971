package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for draw, created by id through SecondaryFactory.createHelper.
 */
public class DrawHelper implements Helper {
}
