package app.data;

import java.io.DataInputStream;

/**
 * Base of the database's records: each belongs to its database and, unless it reads fields of
 * its own, takes no bytes of the file.
 */
public abstract class DatabaseRecord implements DataElement {

    private GameDatabase database;

    protected DatabaseRecord(GameDatabase database) {
        this.database = database;
    }

    @Override
    public DataElement readFrom(DataInputStream data) throws Exception {
        return this;
    }

    @Override
    public void dispose() {
        database = null;
    }
}
