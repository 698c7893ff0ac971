package scene;

import app.world.Entity;
import engine.Scene;
import game.actor.ExecutionContext;
import map.MapObject;

/**
 * An object of the running scene: its id, its place on the map, its flags and its tile. It is
 * also the execution context its scripts run in.
 */
public class SceneObject extends ExecutionContext implements MapObject, Entity {

    private final Scene scene;

    private final int id;

    private int x;

    private int y;

    private int flags;

    private int extendedFlags;

    private int tileX;

    private int tileY;

    private int tileWidth;

    public SceneObject(Scene scene, int id, int x, int y) {
        this.scene = scene;
        this.id = id;
        this.x = x;
        this.y = y;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    public Scene getScene() {
        return scene;
    }

    public int getFlags() {
        return flags;
    }

    public int getExtendedFlags() {
        return extendedFlags;
    }

    /** Sets the bits of mask in the flags (bits 0-31). */
    public void setFlag(int mask) {
        flags |= mask;
    }

    /** Clears the bits of mask in the flags. */
    public void clearFlag(int mask) {
        flags &= ~mask;
    }

    /** Sets the bits of mask in the extended flags (bits 32-63). */
    public void setExtendedFlag(int mask) {
        extendedFlags |= mask;
    }

    /** Clears the bits of mask in the extended flags. */
    public void clearExtendedFlag(int mask) {
        extendedFlags &= ~mask;
    }

    /**
     * Sets the tile of this object.
     * @param x tile x
     * @param y tile y
     * @param width tile width
     */
    public void setTile(int x, int y, int width) {
        tileX = x;
        tileY = y;
        tileWidth = width;
    }

    public int getTileX() {
        return tileX;
    }

    public int getTileY() {
        return tileY;
    }

    public int getTileWidth() {
        return tileWidth;
    }
}
