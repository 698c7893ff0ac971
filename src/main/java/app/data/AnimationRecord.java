package app.data;

import java.io.DataInputStream;

/**
 * A database record that starts with the id of its animation: it reads one short.
 */
public abstract class AnimationRecord extends DatabaseRecord {

    private short animationId;

    protected AnimationRecord(GameDatabase database) {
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
