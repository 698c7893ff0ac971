package app.data;

import java.io.DataInputStream;

/**
 * A goods (shop) record of the database: the id of its animation. It reads one short.
 */
public class GoodsData extends DatabaseRecord {

    private short animationId;

    public GoodsData(GameDatabase database) {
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
