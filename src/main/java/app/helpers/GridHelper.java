package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for grid, created by id through SecondaryFactory.createHelper.
 */
public class GridHelper implements Helper {
}
