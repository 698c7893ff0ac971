package app.data;

import java.io.DataInputStream;

/**
 * A script record of the database: the name of its file in the game data directory. It reads
 * one modified-UTF-8 string.
 */
public class ScriptData extends DatabaseRecord {

    private String fileName;

    public ScriptData(GameDatabase database) {
        super(database);
    }

    @Override
    public DataElement readFrom(DataInputStream data) throws Exception {
        fileName = data.readUTF();
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public void dispose() {
        super.dispose();
        fileName = null;
    }
}
