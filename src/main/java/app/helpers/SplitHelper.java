package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for split, created by id through SecondaryFactory.createHelper.
 */
public class SplitHelper implements Helper {
}
