package app.io;

/**
 * Something that reads its fields from a data stream.
 */
public interface StreamReadable
{
    void read(java.io.DataInputStream dataInputStream) throws Exception;
}
