package core;

import engine.Engine;
import engine.Scene;
import world.Spawner;

/**
 * The game system: the scene add-in, the ids of the saved records and the shared components,
 * which are taken with getComponent and given back with releaseComponent.
 */
public class GameSystem {

    /** Id of the component that spawns scene objects. */
    public static final int SPAWNER = 5;

    /** Id of the record that holds the game archive. */
    private static final int GAME_ARCHIVE_RECORD = 0;

    /** Id of the record that holds the system variables. */
    private static final int SYSTEM_VARIATES_RECORD = 1;

    private final Object[] components = new Object[SPAWNER + 1];

    private final int[] users = new int[SPAWNER + 1];

    /**
     * Gets the scene add-in, the engine's running scene.
     * @return the scene
     */
    public Scene getSceneAddin() {
        return Engine.getInstance().getScene();
    }

    public int getGameArchiveRecordID() {
        return GAME_ARCHIVE_RECORD;
    }

    public int getSuperSystemVariatesRecordID() {
        return SYSTEM_VARIATES_RECORD;
    }

    /**
     * Takes a component, creating it when no one holds it.
     * @param id the component id
     * @return the component
     */
    public Object getComponent(int id) {
        if (components[id] == null) {
            components[id] = createComponent(id);
        }
        users[id]++;
        return components[id];
    }

    /**
     * Gives a component back; it is dropped when no one holds it any more.
     * @param id the component id
     */
    public void releaseComponent(int id) {
        if (--users[id] == 0) {
            components[id] = null;
        }
    }

    private static Object createComponent(int id) {
        if (id == SPAWNER) {
            return new Spawner();
        }
        throw new IllegalArgumentException("no component " + id);
    }
}
