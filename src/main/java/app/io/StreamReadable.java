package app.io;

import java.io.DataInputStream;

/**
 * Something that reads its fields from a data stream.
 */
public interface StreamReadable
{
    void read(DataInputStream dataInputStream) throws Exception;
}
