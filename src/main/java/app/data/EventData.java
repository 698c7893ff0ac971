package app.data;

/**
 * An event record of the database.
 * No field of it is read by the game, so it takes no bytes of the file; the table only gives
 * the count.
 */
public class EventData extends DatabaseRecord {
    public EventData(GameDatabase database) {
        super(database);
    }
}
