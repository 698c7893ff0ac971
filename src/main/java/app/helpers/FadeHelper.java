package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for fade, created by id through SecondaryFactory.createHelper.
 */
public class FadeHelper implements Helper {
}
