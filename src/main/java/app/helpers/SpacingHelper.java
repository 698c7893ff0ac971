package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for spacing, created by id through SecondaryFactory.createHelper.
 */
public class SpacingHelper implements Helper {
}
