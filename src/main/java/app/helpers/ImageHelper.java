package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for image, created by id through SecondaryFactory.createHelper.
 */
public class ImageHelper implements Helper {
}
