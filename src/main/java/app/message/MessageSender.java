package app.message;

/**
 * The sender of a message to a resource manager; only passed to
 * {@link app.core.ResourceManager#onMessage}.
 */
public class MessageSender {
}
