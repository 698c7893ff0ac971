package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for vector, created by id through SecondaryFactory.createHelper.
 */
public class VectorHelper implements Helper {
}
