package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for curve, created by id through SecondaryFactory.createHelper.
 */
public class CurveHelper implements Helper {
}
