package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for checksum, created by id through SecondaryFactory.createHelper.
 */
public class ChecksumHelper implements Helper {
}
