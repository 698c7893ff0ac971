package app.widget;

import android.os.Handler;
import android.os.Looper;

import event.EventCallback;

/**
 * The animation of a click: for a number of frames it ticks on the main looper, invoking its
 * callback with (this, EventArgs) each frame, until the frames run out or it is disposed. Its
 * state is applied to the control when the click's handler sees its tick.
 */
public class ClickAnimation {
    /**
     * Time between two frames in milliseconds.
     */
    public static final long FRAME_MILLIS = 16;

    /**
     * Ticks counted by the click's handler, one per event.
     */
    int ticks;
    /**
     * Drawable state the control takes when the click completes.
     */
    final int[] state;

    private final int frames;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private EventCallback callback;
    private int frame;
    private boolean disposed;

    public ClickAnimation(int frames, int[] state) {
        this.frames = frames;
        this.state = state;
    }

    /**
     * Starts ticking, invoking the callback each frame.
     *
     * @param callback callback invoked every frame
     */
    public void start(EventCallback callback) {
        this.callback = callback;
        handler.postDelayed(tick, FRAME_MILLIS);
    }

    private void tick() {
        callback.invoke(this, EventArgs.EMPTY);
        if (!disposed && ++frame < frames) {
            handler.postDelayed(tick, FRAME_MILLIS);
        }
    }

    /**
     * Stops the ticks.
     */
    public void dispose() {
        disposed = true;
        handler.removeCallbacks(tick);
    }
}
