package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for easing, created by id through SecondaryFactory.createHelper.
 */
public class EasingHelper implements Helper {
}
