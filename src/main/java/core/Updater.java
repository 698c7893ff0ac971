package core;

import android.os.Handler;
import android.os.Looper;

/**
 * Restarts the game loop after the screen is unlocked.
 */
public final class Updater {

    private Updater() {
    }

    /**
     * Resumes the current loop on the main thread; callable from any thread.
     */
    public static void start() {
        final LoopController loop = LoopController.current();
        if (loop == null) {
            throw new IllegalStateException("no game loop");
        }
        new Handler(Looper.getMainLooper()).post(loop::resume);
    }
}
