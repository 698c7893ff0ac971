package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for inset, created by id through SecondaryFactory.createHelper.
 */
public class InsetHelper implements Helper {
}
