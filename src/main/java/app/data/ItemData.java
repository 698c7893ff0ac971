package app.data;

import java.io.DataInputStream;

/**
 * An item record of the database: the id of its icon. It reads one short.
 */
public class ItemData extends DatabaseRecord {

    private short iconId;

    public ItemData(GameDatabase database) {
        super(database);
    }

    @Override
    public DataElement readFrom(DataInputStream data) throws Exception {
        iconId = data.readShort();
        return this;
    }

    public short getIconId() {
        return iconId;
    }
}
