package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for animation, created by id through SecondaryFactory.createHelper.
 */
public class AnimationHelper implements Helper {
}
