package app.data;

/**
 * A hero record of the database.
 * No field of it is read by the game, so it takes no bytes of the file; the table only gives
 * the count.
 */
public class HeroData extends DatabaseRecord {
    public HeroData(GameDatabase database) {
        super(database);
    }
}
