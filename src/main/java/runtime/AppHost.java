package runtime;

import android.app.Activity;

/**
 * The application host: which platform runs the game, and shutting it down.
 */
public class AppHost {

    /** The platforms a host can run on. */
    public enum AppType {
        Android, Desktop, HeadlessDesktop, WebGL, iOS
    }

    private final Activity activity;
    private final AppType type;

    public AppHost(Activity activity, AppType type) {
        this.activity = activity;
        this.type = type;
    }

    public AppType getType() {
        return type;
    }

    /**
     * Shuts the application down by finishing its activity.
     */
    public void shutdown() {
        activity.finish();
    }
}
