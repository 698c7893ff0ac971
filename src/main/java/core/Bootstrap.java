/*
 * Fills the static GdxFacade slots for app, net and version. It then creates one Scene for the
 * activity, sets it on the Engine singleton, and connects the engine's script runner to a new
 * ComponentFactory registry, with that same scene as filter, resetter and initialize argument.
 */
package core;

import android.content.pm.PackageManager;

import app.codec.ComponentFactory;
import engine.Engine;
import engine.Scene;
import game.actor.ScriptRunner;
import info.PackageInfo;
import runtime.AppHost;
import runtime.GdxFacade;
import runtime.RemoteService;

import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.GameActivity;

/**
 * Sets up the runtime facade (application host, network, version) and the script engine wiring
 * before any actor is created.
 */
public final class Bootstrap {

    private Bootstrap() {
    }

    public static void init(GameActivity activity) {
        GdxFacade.app = new AppHost(activity, AppHost.AppType.Android);
        GdxFacade.net = new RemoteService();
        // The version code comes from the package manager, and a missing package fails init with
        // an IllegalStateException.
        GdxFacade.version = new PackageInfo(readVersionCode(activity));

        Engine engine = Engine.getInstance();
        Scene scene = new Scene(activity);
        engine.setScene(scene);
        ScriptRunner runner = engine.getScriptAddin();
        runner.setRegistry(new ComponentFactory());
        // The same scene object serves the runner as its filter, as its resetter and as the
        // argument to initialize.
        runner.setFilter(scene);
        runner.setResetter(scene);
        runner.initialize(scene);
    }

    /**
     * versionCode is deprecated on newer Android APIs, and this annotation only silences that
     * warning.
     */
    @SuppressWarnings("deprecation")
    private static int readVersionCode(GameActivity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(PackageInfo.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
