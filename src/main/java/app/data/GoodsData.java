package app.data;

import java.io.DataInputStream;

/**
 * A goods (shop) record of the database: the id of its animation. It reads one short.
 */
public class GoodsData implements DataElement {

    private GameDatabase database;
    private short animationId;

    public GoodsData(GameDatabase database) {
        this.database = database;
    }

    @Override
    public DataElement readFrom(DataInputStream data) throws Exception {
        animationId = data.readShort();
        return this;
    }

    public short getAnimationId() {
        return animationId;
    }

    @Override
    public void dispose() {
        database = null;
    }
}
