package storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * The scene's records by id, each a block of bytes that can be saved to a file.
 */
public class RecordStore {

    private final File dir;

    private final HashMap<Integer, byte[]> records = new HashMap<>();

    /**
     * @param dir the directory the records are saved to
     */
    public RecordStore(File dir) {
        this.dir = dir;
    }

    /**
     * Sets the bytes of a record.
     * @param id the record id
     * @param data the bytes
     */
    public void setRecord(int id, byte[] data) {
        records.put(id, data);
    }

    /**
     * Saves a record to a file; a record that was never set is saved empty.
     * @param id the record id
     * @param index the save slot appended to the name, or -1 for none
     * @param name the file name
     */
    public void processRecord(int id, int index, String name) {
        byte[] data = records.get(id);
        File file = new File(dir, index < 0 ? name : name + index);
        try (OutputStream out = new FileOutputStream(file)) {
            if (data != null) {
                out.write(data);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot save record " + id + " to " + file, e);
        }
    }
}
