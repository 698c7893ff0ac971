package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for array, created by id through SecondaryFactory.createHelper.
 */
public class ArrayHelper implements Helper {
}
