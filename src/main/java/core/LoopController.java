package core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.GameActivity;

/**
 * The game loop on the main looper. Input is queued with {@link #enqueue} and each step, while the
 * loop runs, hands the queue in order to the activity's onTouch. Pausing stops the steps and keeps
 * the queue.
 */
public class LoopController implements Runnable {

    /** Time between two steps, about 60 per second. */
    public static final long STEP_MILLIS = 16;

    private static LoopController current;

    private final GameActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Pending> queue = new ArrayDeque<>();
    private boolean running;

    public LoopController(GameActivity activity) {
        this.activity = activity;
        current = this;
    }

    /**
     * The loop of the running activity, or null before one is made.
     */
    static LoopController current() {
        return current;
    }

    public synchronized void enqueue(int type, InputEvent event) {
        queue.add(new Pending(type, event));
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(this);
    }

    public void resume() {
        if (!running) {
            running = true;
            handler.post(this);
        }
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        Pending pending;
        while ((pending = poll()) != null) {
            activity.onTouch(pending.event.x, pending.event.y, pending.type);
        }
        handler.postDelayed(this, STEP_MILLIS);
    }

    private synchronized Pending poll() {
        return queue.poll();
    }

    private static final class Pending {
        final int type;
        final InputEvent event;

        Pending(int type, InputEvent event) {
            this.type = type;
            this.event = event;
        }
    }
}
