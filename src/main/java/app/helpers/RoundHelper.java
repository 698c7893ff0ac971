package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for round, created by id through SecondaryFactory.createHelper.
 */
public class RoundHelper implements Helper {
}
