package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for range, created by id through SecondaryFactory.createHelper.
 */
public class RangeHelper implements Helper {
}
