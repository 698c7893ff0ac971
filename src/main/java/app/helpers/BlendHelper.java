package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for blend, created by id through SecondaryFactory.createHelper.
 */
public class BlendHelper implements Helper {
}
