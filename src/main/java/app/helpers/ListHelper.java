package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for list, created by id through SecondaryFactory.createHelper.
 */
public class ListHelper implements Helper {
}
