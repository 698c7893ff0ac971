package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for sequence, created by id through SecondaryFactory.createHelper.
 */
public class SequenceHelper implements Helper {
}
