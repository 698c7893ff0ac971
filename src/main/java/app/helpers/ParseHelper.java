package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for parse, created by id through SecondaryFactory.createHelper.
 */
public class ParseHelper implements Helper {
}
