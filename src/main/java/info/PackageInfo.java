package info;

/**
 * The game package's identity: the package name stored at launch and the installed version code.
 */
public class PackageInfo {

    private static String packageName;

    private final int versionCode;

    public PackageInfo(int versionCode) {
        this.versionCode = versionCode;
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
