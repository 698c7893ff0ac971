package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for counter, created by id through SecondaryFactory.createHelper.
 */
public class CounterHelper implements Helper {
}
