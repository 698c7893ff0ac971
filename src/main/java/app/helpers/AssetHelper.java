package app.helpers;

import app.registry.Helper;

/**
 * Marker helper for asset, created by id through SecondaryFactory.createHelper.
 */
public class AssetHelper implements Helper {
}
