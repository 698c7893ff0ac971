package actor;

import engine.Scene;
import game.actor.Actor;
import scene.SceneObject;

/**
 * Base of the scene records: an actor that can find scene objects by id.
 */
public abstract class CommandBase extends Actor {

    /**
     * Finds a scene object by id.
     * @param scene the scene
     * @param id the id
     * @return the object, or null when none has the id
     */
    protected SceneObject findById(Scene scene, short id) {
        return scene.getObject(id);
    }
}
