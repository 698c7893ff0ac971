package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for zoom, created by id through SecondaryFactory.createHelper.
 */
public class ZoomHelper implements Helper {
}
