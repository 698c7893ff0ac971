package app.data;

import java.io.DataInputStream;

/**
 * The description of an actor in the database.
 * No field of it is read by the game, so it takes no bytes of the file; the table only gives
 * the count.
 */
public class ActorDescription implements DataElement {

    private GameDatabase database;

    public ActorDescription(GameDatabase database) {
        this.database = database;
    }

    @Override
    public DataElement readFrom(DataInputStream data) {
        return this;
    }

    @Override
    public void dispose() {
        database = null;
    }
}
