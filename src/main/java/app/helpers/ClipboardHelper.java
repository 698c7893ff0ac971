package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for clipboard, created by id through SecondaryFactory.createHelper.
 */
public class ClipboardHelper implements Helper {
}
