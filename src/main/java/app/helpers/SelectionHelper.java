package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for selection, created by id through SecondaryFactory.createHelper.
 */
public class SelectionHelper implements Helper {
}
