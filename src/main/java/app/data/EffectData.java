package app.data;

/**
 * An effect record of the database.
 * No field of it is read by the game, so it takes no bytes of the file; the table only gives
 * the count.
 */
public class EffectData extends DatabaseRecord {
    public EffectData(GameDatabase database) {
        super(database);
    }
}
