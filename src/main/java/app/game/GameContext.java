package app.game;

/**
 * The game a resource manager is initialised for; only passed to
 * {@link app.core.ResourceManager#initialize}.
 */
public class GameContext {
}
