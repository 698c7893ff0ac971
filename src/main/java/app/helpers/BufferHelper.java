package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for buffer, created by id through SecondaryFactory.createHelper.
 */
public class BufferHelper implements Helper {
}
