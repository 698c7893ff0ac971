package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for number, created by id through SecondaryFactory.createHelper.
 */
public class NumberHelper implements Helper {
}
