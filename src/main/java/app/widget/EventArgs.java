package app.widget;

/**
 * The arguments an event callback receives after its sender; frame ticks carry no data.
 */
public class EventArgs {
    /**
     * Shared arguments of events that carry no data.
     */
    public static final EventArgs EMPTY = new EventArgs();
}
