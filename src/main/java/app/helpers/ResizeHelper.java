package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for resize, created by id through SecondaryFactory.createHelper.
 */
public class ResizeHelper implements Helper {
}
