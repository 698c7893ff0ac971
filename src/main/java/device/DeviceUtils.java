/*
 * Checks whether a named package or the string table's store app is installed, and whether
 * external storage is mounted.
 */
package device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import res.Strings;

/**
 * Device checks used by the promotion dialog: installed packages, the store app, external storage.
 */
public class DeviceUtils {

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 only test that the package exists; a missing package throws, and that
            // becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isStoreAppInstalled(Context context) {
        // Index 36 of the string table holds the store app's package name.
        return isPackageInstalled(context, Strings.VALUES[36]);
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
