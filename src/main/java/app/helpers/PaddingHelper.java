package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for padding, created by id through SecondaryFactory.createHelper.
 */
public class PaddingHelper implements Helper {
}
