package app.data;

import java.io.DataInputStream;

/**
 * The header of the database file: the id of the animation the game preloads first. It reads
 * one short.
 */
public class DatabaseHeader {

    private GameDatabase database;
    private short animationId;

    public DatabaseHeader(GameDatabase database) {
        this.database = database;
    }

    public DatabaseHeader readFrom(DataInputStream data) throws Exception {
        animationId = data.readShort();
        return this;
    }

    public short getAnimationId() {
        return animationId;
    }
}
