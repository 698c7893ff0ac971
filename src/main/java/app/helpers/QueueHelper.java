package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for queue, created by id through SecondaryFactory.createHelper.
 */
public class QueueHelper implements Helper {
}
