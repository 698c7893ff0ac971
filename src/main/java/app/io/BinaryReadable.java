package app.io;

import java.io.DataInputStream;

/**
 * Something that reads its fields from a big-endian binary stream.
 */
public interface BinaryReadable {

    void read(DataInputStream data) throws Exception;
}
