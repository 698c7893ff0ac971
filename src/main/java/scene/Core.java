package scene;

/**
 * The game's core, as the activity hands it out.
 */
public interface Core {
}
