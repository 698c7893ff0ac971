package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for shake, created by id through SecondaryFactory.createHelper.
 */
public class ShakeHelper implements Helper {
}
