package anim;

import android.os.Handler;
import android.os.Looper;

import app.widget.EventArgs;
import event.EventCallback;

/**
 * A path of frames given as x/y offsets; played on the main looper, it invokes its callback once
 * a frame with (this, EventArgs) and stops after the last frame.
 */
public class PathFrames {
    /**
     * Time between two frames in milliseconds.
     */
    public static final long FRAME_MILLIS = 16;

    private final short[] xOffsets;
    private final short[] yOffsets;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private EventCallback callback;
    private int frame;

    public PathFrames(short[] xOffsets, short[] yOffsets) {
        this.xOffsets = xOffsets;
        this.yOffsets = yOffsets;
    }

    public short[] getXOffsets() {
        return xOffsets;
    }

    public short[] getYOffsets() {
        return yOffsets;
    }

    /**
     * Plays the frames from the first, invoking the callback on each.
     *
     * @param callback callback invoked every frame
     */
    public void start(EventCallback callback) {
        handler.removeCallbacks(tick);
        this.callback = callback;
        frame = 0;
        handler.postDelayed(tick, FRAME_MILLIS);
    }

    private void tick() {
        callback.invoke(this, EventArgs.EMPTY);
        if (++frame < xOffsets.length) {
            handler.postDelayed(tick, FRAME_MILLIS);
        }
    }
}
