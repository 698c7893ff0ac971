package storage;

import android.os.Environment;

/**
 * Paths on the shared storage.
 */
public class StoragePaths {

    /**
     * The external storage root, with a trailing separator so callers append a relative path.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
