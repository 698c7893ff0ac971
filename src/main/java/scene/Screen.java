package scene;

/**
 * A game screen; only passed around.
 */
public class Screen {
}
