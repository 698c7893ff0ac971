package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;

/**
 * Stand-in for libGDX's Android backend activity (gdx-backend-android), whose real class needs
 * EGL/OpenGL that Robolectric does not have. It keeps only the members this project calls: the
 * listener gets create() from initializeForView, resize(w, h) when the returned view is laid out,
 * and pause/resume/dispose from the activity lifecycle. The view is a plain view with a solid
 * background instead of a GL surface.
 */
public class AndroidApplication extends Activity {

    private static final int BACKGROUND = Color.rgb(24, 40, 64);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ApplicationListener listener;

    /**
     * Keeps the listener, calls its create() and returns the view that shows the game.
     */
    public View initializeForView(ApplicationListener listener) {
        this.listener = listener;
        View view = new View(this) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                if (AndroidApplication.this.listener != null) {
                    AndroidApplication.this.listener.resize(w, h);
                }
            }
        };
        view.setBackgroundColor(BACKGROUND);
        if (listener != null) {
            listener.create();
        }
        return view;
    }

    /**
     * Runs the runnable on the main thread.
     */
    public void postRunnable(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener != null) {
            listener.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null) {
            listener.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.dispose();
        }
    }
}
