package api;

/**
 * The game's host; it is told when the game is torn down.
 */
public interface GameListener {
    void dispose();
}
