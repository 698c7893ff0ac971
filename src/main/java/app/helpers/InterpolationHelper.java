package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for interpolation, created by id through SecondaryFactory.createHelper.
 */
public class InterpolationHelper implements Helper {
}
