package app.base;

/**
 * An event of the running game, given to PageManager.onEvent; its type tells which step it completes.
 */
public class Event
{
    private final int type;

    public Event(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }
}
