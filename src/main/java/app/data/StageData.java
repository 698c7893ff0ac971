package app.data;

import java.io.DataInputStream;

/**
 * A stage record of the database: the index of its animation. It reads one short.
 */
public class StageData extends DatabaseRecord {

    private short animationIndex;

    public StageData(GameDatabase database) {
        super(database);
    }

    @Override
    public DataElement readFrom(DataInputStream data) throws Exception {
        animationIndex = data.readShort();
        return this;
    }

    public short getAnimationIndex() {
        return animationIndex;
    }
}
