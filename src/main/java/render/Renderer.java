package render;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;

import config.RendererConfig;
import scene.Event;

import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.GameActivity;
import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.ScreenStateReceiver;

/**
 * The game's application listener: holds the configured surface size and depth, watches the
 * screen state while it is ready, and hands creation, sizing and disposal on to the activity.
 */
public class Renderer implements ApplicationListener {

    private GameActivity activity;
    private int width;
    private int height;
    private int depth;
    private RendererConfig config;
    private ScreenStateReceiver screenReceiver;
    private boolean ready;
    private boolean paused;

    /**
     * An unattached renderer.
     */
    public Renderer() {
    }

    public Renderer(GameActivity activity, int width, int height, int depth) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    @Override
    public void create() {
        ready = true;
        screenReceiver = new ScreenStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        activity.registerReceiver(screenReceiver, filter);
        activity.onInit();
    }

    @Override
    public void resize(int w, int h) {
        activity.setSurfaceSize(w, h);
        activity.updateViewport(w, h, width, height);
    }

    /**
     * Frames are drawn by the host view; without GL there is nothing to draw here.
     */
    @Override
    public void render() {
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void dispose() {
        if (screenReceiver != null) {
            activity.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
        ready = false;
        activity.dispose();
    }

    /**
     * An event changes what is shown, so a new frame is requested.
     */
    public void handleEvent(Event event) {
        requestFrame();
    }

    public void setRenderer(RendererConfig config) {
        this.config = config;
        requestFrame();
    }

    public RendererConfig getRendererConfig() {
        return config;
    }

    /**
     * Redraws once the window has focus again.
     */
    public void onWindowFocus() {
        requestFrame();
    }

    public boolean isReady() {
        return ready;
    }

    public int getDepth() {
        return depth;
    }

    private void requestFrame() {
        if (paused || activity == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.postInvalidate();
        }
    }
}
