package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for motion, created by id through SecondaryFactory.createHelper.
 */
public class MotionHelper implements Helper {
}
