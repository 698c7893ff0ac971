package message;

/**
 * A message passed to a {@link listener.MessageListener}.
 */
public class Message {
}
