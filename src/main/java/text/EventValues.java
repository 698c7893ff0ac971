package text;

/**
 * Values logged with the promotion events.
 */
public class EventValues {
    public static final String DEFAULT = "default";
}
