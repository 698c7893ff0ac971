package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for rotate, created by id through SecondaryFactory.createHelper.
 */
public class RotateHelper implements Helper {
}
