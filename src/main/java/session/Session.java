package session;

import java.util.HashMap;

import view.Window;

/**
 * A game session: the windows of its actors, by actor id.
 */
public class Session {

    private final HashMap<Integer, Window> windows = new HashMap<>();

    /**
     * Sets the window of an actor.
     * @param id the actor id
     * @param window the window
     */
    public void putWindow(int id, Window window) {
        windows.put(id, window);
    }

    /**
     * Gets the window of an actor.
     * @param id the actor id
     * @return the window, or null when the actor has none
     */
    public Window getWindow(int id) {
        return windows.get(id);
    }
}
