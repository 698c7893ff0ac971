package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for stack, created by id through SecondaryFactory.createHelper.
 */
public class StackHelper implements Helper {
}
