package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for key, created by id through SecondaryFactory.createHelper.
 */
public class KeyHelper implements Helper {
}
