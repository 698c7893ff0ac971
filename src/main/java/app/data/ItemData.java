package app.data;

import java.io.DataInputStream;

/**
 * An item record of the database: the id of its icon. It reads one short.
 */
public class ItemData implements DataElement {

    private GameDatabase database;
    private short iconId;

    public ItemData(GameDatabase database) {
        this.database = database;
    }

    @Override
    public DataElement readFrom(DataInputStream data) throws Exception {
        iconId = data.readShort();
        return this;
    }

    public short getIconId() {
        return iconId;
    }

    @Override
    public void dispose() {
        database = null;
    }
}
