package world;

import engine.Engine;
import engine.Scene;
import scene.SceneObject;

/**
 * Game system component 5: spawns scene objects into the engine's running scene.
 */
public class Spawner {

    /**
     * Adds a scene object at a place. Scene objects here keep only an id and a place, so the
     * size, extra value and kind of the spawn are not kept.
     * @param x the x position
     * @param y the y position
     * @param id the id of the new object
     * @param width the width of the spawn
     * @param extra the extra value of the spawn
     * @param kind the kind of the spawn
     * @return the new object
     */
    public SceneObject spawn(int x, int y, int id, int width, int extra, int kind) {
        Scene scene = Engine.getInstance().getScene();
        SceneObject object = new SceneObject(scene, id, x, y);
        scene.add(object);
        return object;
    }
}
