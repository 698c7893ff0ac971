package com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM;

import android.util.Log;

import app.data.GameDatabase;
import app.data.Storage;
import app.page.PageManager;
import app.registry.ComponentKey;
import app.resource.ResourceProvider;

import com.app.core.ui.HostActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import core.InputEvent;
import core.NativeMessage;
import engine.Engine;

/**
 * The launcher activity: hands input to the game loop, records the touches the loop delivers and
 * routes named third-party calls to its own public methods.
 */
public class MainActivity extends HostActivity {

    private static final String TAG = "MainActivity";

    // No initializer: initGame runs in the super constructor, before field initializers would.
    private List<float[]> touches;

    @Override
    public void initGame() {
        touches = new ArrayList<>();
    }

    @Override
    public void onInit() {
        Log.i(TAG, "init " + getLanguageCode() + " " + getPlatform());
        // The database opens its resource pack from the provider message, so that comes first.
        GameDatabase database = Engine.getInstance().getGameDataAddin();
        database.onMessage(null, new ResourceProvider());
        database.initialize(null);
        pageManager = new PageManager();
        pageManager.setComponent(ComponentKey.HOST, Engine.getInstance().getScene());
        pageManager.setComponent(ComponentKey.STORAGE, new Storage(this));
        pageManager.load(null);
    }

    private PageManager pageManager;

    /**
     * The tutorial pages loaded in onInit.
     */
    public PageManager getPageManager() {
        return pageManager;
    }

    @Override
    public void dispose() {
        disposeResources();
        pageManager.dispose();
        Engine.getInstance().getGameDataAddin().dispose();
    }

    @Override
    public void onNativeMessage(NativeMessage message) {
        Log.i(TAG, "native message " + message);
    }

    @Override
    public void drawQuad(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // The host view has no GL surface to draw on, so the quad is only reported.
        Log.d(TAG, "quad " + x1 + "," + y1 + " " + x2 + "," + y2 + " " + x3 + "," + y3 + " " + x4 + "," + y4);
    }

    /**
     * Records each input the game loop delivers as {x, y, type}.
     */
    @Override
    public void onTouch(float x, float y, int type) {
        touches.add(new float[] { x, y, type });
    }

    /**
     * The inputs delivered so far, oldest first.
     */
    public List<float[]> getTouches() {
        return Collections.unmodifiableList(touches);
    }

    @Override
    public void onTouchDown(float x, float y) {
        queueInput(InputEvent.TOUCH_DOWN, new InputEvent(x, y));
    }

    @Override
    public void onTouchDragged(float x, float y, float deltaX, float deltaY) {
        queueInput(InputEvent.TOUCH_DRAGGED, new InputEvent(x, y));
    }

    @Override
    public void onTouchUp(int screenX, int screenY, int pointer) {
        queueInput(InputEvent.TOUCH_UP, new InputEvent(screenX, screenY));
    }

    @Override
    public void onTouchMove(int screenX, int screenY, int pointer) {
        queueInput(InputEvent.TOUCH_MOVE, new InputEvent(screenX, screenY));
    }

    @Override
    public void onMouseMove(float x, float y) {
        queueInput(InputEvent.MOUSE_MOVE, new InputEvent(x, y));
    }

    @Override
    public void onScroll(float x, float y, int velocityX, int velocityY) {
        queueInput(InputEvent.SCROLL, new InputEvent(x, y));
    }

    @Override
    public void onFling(int velocityX, int velocityY, int button) {
        queueInput(InputEvent.FLING, new InputEvent(velocityX, velocityY));
    }

    @Override
    public void onKeyDown(int keycode) {
        queueInput(InputEvent.KEY_DOWN, new InputEvent(keycode, 0));
    }

    @Override
    public void onKeyUp(int keycode) {
        queueInput(InputEvent.KEY_UP, new InputEvent(keycode, 0));
    }

    /**
     * Calls this activity's public method with that name and as many parameters as data holds.
     */
    @Override
    public Object invokeFunctionForThirdparty(String funcName, Object... data) throws Exception {
        for (Method method : getClass().getMethods()) {
            if (method.getName().equals(funcName) && method.getParameterCount() == data.length
                    && accepts(method.getParameterTypes(), data)) {
                return method.invoke(this, data);
            }
        }
        throw new NoSuchMethodException(funcName + " with " + data.length + " parameter(s)");
    }

    private static boolean accepts(Class<?>[] types, Object[] data) {
        for (int i = 0; i < types.length; i++) {
            if (data[i] != null ? !types[i].isInstance(data[i]) : types[i].isPrimitive()) {
                return false;
            }
        }
        return true;
    }
}
