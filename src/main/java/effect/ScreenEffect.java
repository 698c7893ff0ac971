/*
 * Holds the settings of one screen effect as plain fields behind getters and setters, with the
 * color kept as three separate channels that are combined on read.
 */
package effect;

/**
 * The parameters of a screen effect: whether it is on, and the values the records push into it.
 */
public class ScreenEffect {

    /**
     * Starts false, like every field here starts at zero, until its setter is called.
     */
    private boolean enabled;

    private float scale;

    private int red;

    private int green;

    private int blue;

    private float offsetX;

    private float opacity;

    private float rotation;

    private float shearX;

    private float shearY;

    private float scaleX;

    private float depth;

    private int layer;

    /**
     * Kept apart from opacity; nothing in this class ties the two values together.
     */
    private float alpha;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /** @return the color as 0xRRGGBB */
    public int getColor() {
        // Packs the channels with red highest: red 255, green 128, blue 0 gives 0xFF8000. The
        // channels are not masked, so each must stay within 0-255 for the result to hold.
        return red << 16 | green << 8 | blue;
    }

    /** Sets the color channels, each 0-255. */
    public void setColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getShearX() {
        return shearX;
    }

    public float getShearY() {
        return shearY;
    }

    /**
     * Sets both shear factors together; there is no setter for only one of them.
     */
    public void setShear(float shearX, float shearY) {
        this.shearX = shearX;
        this.shearY = shearY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getDepth() {
        return depth;
    }

    public void setDepth(float depth) {
        this.depth = depth;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
