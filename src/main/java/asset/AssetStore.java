package asset;

import effect.ScreenEffect;

/**
 * The shared assets that actors use: the color effect and the transform effect of the screen.
 */
public class AssetStore {

    /** The color effect, switched and fed by ColorTransformRecord. */
    public ScreenEffect colorEffect = new ScreenEffect();

    /** The transform effect, switched and fed by MatrixRecord. */
    public ScreenEffect transformEffect = new ScreenEffect();
}
