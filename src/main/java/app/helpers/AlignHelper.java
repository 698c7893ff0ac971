package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for align, created by id through SecondaryFactory.createHelper.
 */
public class AlignHelper implements Helper {
}
