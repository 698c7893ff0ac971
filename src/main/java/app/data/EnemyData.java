package app.data;

/**
 * An enemy record of the database.
 * No field of it is read by the game, so it takes no bytes of the file; the table only gives
 * the count.
 */
public class EnemyData extends DatabaseRecord {
    public EnemyData(GameDatabase database) {
        super(database);
    }
}
