package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for transition, created by id through SecondaryFactory.createHelper.
 */
public class TransitionHelper implements Helper {
}
