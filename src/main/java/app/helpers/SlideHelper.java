package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for slide, created by id through SecondaryFactory.createHelper.
 */
public class SlideHelper implements Helper {
}
