package app.data;

import java.io.DataInputStream;

/**
 * An equipment record of the database: the id of its animation and its values, which the game
 * may change and resetValues restores to those read. It reads a short, then a byte count of ints.
 */
public class EquipmentData extends AnimationRecord {

    private int[] initialValues;
    private int[] values;

    public EquipmentData(GameDatabase database) {
        super(database);
    }

    @Override
    public DataElement readFrom(DataInputStream data) throws Exception {
        super.readFrom(data);
        initialValues = new int[data.readByte()];
        for (int i = 0; i < initialValues.length; i++) initialValues[i] = data.readInt();
        values = initialValues.clone();
        return this;
    }

    /** The live values, not a copy. */
    public int[] getValues() {
        return values;
    }

    public void resetValues() {
        System.arraycopy(initialValues, 0, values, 0, values.length);
    }

    @Override
    public void dispose() {
        super.dispose();
        initialValues = null;
        values = null;
    }
}
