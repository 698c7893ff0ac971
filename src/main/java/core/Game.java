package core;

/**
 * Entry to the game system that the scene records use.
 */
public class Game {

    private static GameSystem system;

    /**
     * Returns the game system, creating it on the first call.
     * @return the game system
     */
    public static synchronized GameSystem getSystem() {
        if (system == null) {
            system = new GameSystem();
        }
        return system;
    }
}
