package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for focus, created by id through SecondaryFactory.createHelper.
 */
public class FocusHelper implements Helper {
}
