package listener;

import message.Message;

/**
 * Receives messages with their data.
 */
public interface MessageListener {
    void onMessage(Message message, Object data);
}
