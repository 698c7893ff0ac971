package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for size, created by id through SecondaryFactory.createHelper.
 */
public class SizeHelper implements Helper {
}
