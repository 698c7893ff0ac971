package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for button, created by id through SecondaryFactory.createHelper.
 */
public class ButtonHelper implements Helper {
}
