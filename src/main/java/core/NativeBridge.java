package core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.GameActivity;

/**
 * Static bridge between the game code and the hosting activity: APK assets, the data root, the
 * distribution channel and named calls into the activity.
 */
public final class NativeBridge {

    /** Names of the shipped assets; the first is the display config read at launch. */
    public static final String[] assetNames = { "display.cfg" };

    /** Manifest meta-data key that names the distribution channel. */
    public static final String CHANNEL_KEY = "CHANNEL";

    /** Channel used when the manifest names none. */
    public static final String DEFAULT_CHANNEL = "official";

    private static GameActivity activity;
    private static long seed;

    private NativeBridge() {
    }

    public static void init(GameActivity gameActivity) {
        activity = gameActivity;
    }

    /**
     * Opens an APK asset; every part that reads an asset goes through here.
     */
    public static InputStream openAsset(String name) throws IOException {
        return activity.getAssets().open(name);
    }

    public static void setSeed(long value) {
        seed = value;
    }

    public static long getSeed() {
        return seed;
    }

    /**
     * The channel from the manifest's application meta-data, else {@link #DEFAULT_CHANNEL}.
     */
    public static String getChannelName() {
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get(CHANNEL_KEY) != null) {
                return String.valueOf(meta.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * The external data root with a trailing separator: the app's external files dir, else its
     * files dir.
     */
    public static String getDataPath() {
        File dir = activity.getExternalFilesDir(null);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Routes a named call to the activity's invokeFunctionForThirdparty and returns its result.
     */
    public static Object invoke(String func, String param) {
        try {
            return activity.invokeFunctionForThirdparty(func, param);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("call " + func + " failed", e);
        }
    }
}
