package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for offset, created by id through SecondaryFactory.createHelper.
 */
public class OffsetHelper implements Helper {
}
