package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for scroll, created by id through SecondaryFactory.createHelper.
 */
public class ScrollHelper implements Helper {
}
