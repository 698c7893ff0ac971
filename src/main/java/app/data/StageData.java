package app.data;

import java.io.DataInputStream;

/**
 * A stage record of the database: the index of its animation. It reads one short.
 */
public class StageData implements DataElement {

    private GameDatabase database;
    private short animationIndex;

    public StageData(GameDatabase database) {
        this.database = database;
    }

    @Override
    public DataElement readFrom(DataInputStream data) throws Exception {
        animationIndex = data.readShort();
        return this;
    }

    public short getAnimationIndex() {
        return animationIndex;
    }

    @Override
    public void dispose() {
        database = null;
    }
}
