package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for dialog, created by id through SecondaryFactory.createHelper.
 */
public class DialogHelper implements Helper {
}
