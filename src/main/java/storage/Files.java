package storage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import core.NativeBridge;

/**
 * Opens the game's files, which ship as APK assets.
 */
public final class Files {

    private Files() {
    }

    /**
     * Opens a file.
     * @param path the asset path
     * @return the stream
     */
    public static InputStream open(String path) throws IOException {
        return NativeBridge.openAsset(path);
    }

    /**
     * Reads a stream to its end; the caller closes it.
     * @param in the stream
     * @return the bytes read
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
