package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for snap, created by id through SecondaryFactory.createHelper.
 */
public class SnapHelper implements Helper {
}
