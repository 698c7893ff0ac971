package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for format, created by id through SecondaryFactory.createHelper.
 */
public class FormatHelper implements Helper {
}
