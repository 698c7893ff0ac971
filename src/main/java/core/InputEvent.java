package core;

/**
 * One input handed to the game loop: the position (or, for keys and flings, the key code or the
 * velocity) with its type constant.
 */
public class InputEvent {

    public static final int TOUCH_DOWN = 0;
    public static final int TOUCH_UP = 1;
    public static final int TOUCH_MOVE = 2;
    public static final int TOUCH_DRAGGED = 3;
    public static final int MOUSE_MOVE = 4;
    public static final int SCROLL = 5;
    public static final int FLING = 6;
    public static final int KEY_DOWN = 7;
    public static final int KEY_UP = 8;

    public final float x;
    public final float y;

    public InputEvent(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
