package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for line, created by id through SecondaryFactory.createHelper.
 */
public class LineHelper implements Helper {
}
