package app.data;

import java.io.DataInputStream;

/**
 * A system variable of the database: an int the game may change, which reset restores to the
 * initial value read. It reads one int.
 */
public class VariableData extends DatabaseRecord {

    private int initialValue;
    private int value;

    public VariableData(GameDatabase database) {
        super(database);
    }

    @Override
    public DataElement readFrom(DataInputStream data) throws Exception {
        initialValue = data.readInt();
        value = initialValue;
        return this;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void reset() {
        value = initialValue;
    }
}
