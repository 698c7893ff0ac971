package app.data;

/**
 * An extra record of the database.
 * No field of it is read by the game, so it takes no bytes of the file; the table only gives
 * the count.
 */
public class ExtraData extends DatabaseRecord {
    public ExtraData(GameDatabase database) {
        super(database);
    }
}
