package common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread by posting them to the main looper.
 */
public final class MainThreadRunner {
    private static final MainThreadRunner INSTANCE = new MainThreadRunner();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    /**
     * @return the shared runner
     */
    public static MainThreadRunner getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the task to the main looper.
     *
     * @param task task to run on the main thread
     */
    public void post(Runnable task) {
        handler.post(task);
    }
}
