package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for measure, created by id through SecondaryFactory.createHelper.
 */
public class MeasureHelper implements Helper {
}
