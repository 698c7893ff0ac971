package action;

/**
 * Handler of a dispatched action; only passed around.
 */
public interface ActionHandler {
}
