package script;

import engine.Scene;
import lifecycle.Disposable;
import listener.MessageListener;

/**
 * Base of the script add-in: initialized with the scene, it starts itself, receives messages and
 * is disposed with the engine.
 */
public abstract class ScriptBase implements MessageListener, Disposable {

    private ScriptBase started;

    /**
     * Initializes the add-in for a scene.
     * @param scene the scene
     */
    public abstract void initialize(Scene scene);

    /**
     * Starts the add-in.
     * @param base the add-in that runs
     */
    protected void start(ScriptBase base) {
        started = base;
    }

    /**
     * Gets whether the add-in was started.
     * @return true after start
     */
    public boolean isStarted() {
        return started != null;
    }
}
