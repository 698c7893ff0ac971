package app.media;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A data stream opened for a script record's file. Once stopped it reads as ended; close
 * releases the asset.
 */
public class MediaStream extends FilterInputStream {

    private boolean stopped;

    public MediaStream(InputStream in) {
        super(in);
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public int read() throws IOException {
        return stopped ? -1 : super.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return stopped ? -1 : super.read(b, off, len);
    }
}
