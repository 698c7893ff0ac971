package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for swipe, created by id through SecondaryFactory.createHelper.
 */
public class SwipeHelper implements Helper {
}
