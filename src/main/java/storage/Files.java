package storage;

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
}
