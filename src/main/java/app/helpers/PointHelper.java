package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for point, created by id through SecondaryFactory.createHelper.
 */
public class PointHelper implements Helper {
}
