package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for distance, created by id through SecondaryFactory.createHelper.
 */
public class DistanceHelper implements Helper {
}
