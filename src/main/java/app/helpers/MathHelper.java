package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for math, created by id through SecondaryFactory.createHelper.
 */
public class MathHelper implements Helper {
}
