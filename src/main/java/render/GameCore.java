package render;

import scene.Core;

/**
 * The game's drawing core: the scale from the configured surface to the display.
 */
public class GameCore implements Core {

    private float scaleX = 1f;
    private float scaleY = 1f;
    private boolean disposed;

    public void setScale(float sx, float sy) {
        scaleX = sx;
        scaleY = sy;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
