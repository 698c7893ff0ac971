package event;

/**
 * A callback that animations and widgets invoke with the event's arguments.
 */
public interface EventCallback {

    /**
     * Handles one event.
     *
     * @param args the event's arguments
     */
    void invoke(Object... args);
}
