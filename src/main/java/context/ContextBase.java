package context;

/**
 * Root of the execution contexts that scripts run in.
 */
public abstract class ContextBase {
}
