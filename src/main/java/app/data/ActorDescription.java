package app.data;

/**
 * The description of an actor in the database.
 * No field of it is read by the game, so it takes no bytes of the file; the table only gives
 * the count.
 */
public class ActorDescription extends DatabaseRecord {
    public ActorDescription(GameDatabase database) {
        super(database);
    }
}
