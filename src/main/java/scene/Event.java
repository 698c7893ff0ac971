package scene;

/**
 * An event sent to the renderer; only passed around.
 */
public class Event {
}
