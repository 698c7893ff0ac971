package app.data;

import java.io.DataInputStream;

/**
 * A map record of the database: the id of its animation. It reads one short.
 */
public class MapData extends DatabaseRecord {

    private short animationId;

    public MapData(GameDatabase database) {
        super(database);
    }

    @Override
    public DataElement readFrom(DataInputStream data) throws Exception {
        animationId = data.readShort();
        return this;
    }

    public short getAnimationId() {
        return animationId;
    }
}
