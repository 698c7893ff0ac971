package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for step, created by id through SecondaryFactory.createHelper.
 */
public class StepHelper implements Helper {
}
