package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for position, created by id through SecondaryFactory.createHelper.
 */
public class PositionHelper implements Helper {
}
