package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for digest, created by id through SecondaryFactory.createHelper.
 */
public class DigestHelper implements Helper {
}
