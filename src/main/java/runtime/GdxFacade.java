package runtime;

import info.PackageInfo;

/**
 * Static access to the running application's services, set up by core.Bootstrap.
 */
public final class GdxFacade {

    public static AppHost app;
    public static RemoteService net;
    public static PackageInfo version;

    private GdxFacade() {
    }
}
