package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for layout, created by id through SecondaryFactory.createHelper.
 */
public class LayoutHelper implements Helper {
}
