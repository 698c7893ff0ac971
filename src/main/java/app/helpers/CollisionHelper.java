package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for collision, created by id through SecondaryFactory.createHelper.
 */
public class CollisionHelper implements Helper {
}
