/*
 * Turns view input into calls on the game activity. Touches go both to a gesture detector, which
 * reports drags and flings, and to a switch that reports pointer down, move and up. Hover and
 * wheel events arrive through the generic-motion listener and keys through the key listener. The
 * constructor wires up all three listeners, and dispose unhooks them.
 */
package input;

import android.view.GestureDetector;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.GameActivity;

/**
 * Listens to the activity's content view (touches, gestures, hover, wheel and keys) and calls the
 * activity's matching input callbacks.
 */
public class InputManager extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, View.OnGenericMotionListener, View.OnKeyListener {

    private final GameActivity activity;
    private final View view;
    private final GestureDetector gestures;

    /**
     * Attaches to the window's content frame, which holds whatever view the activity shows.
     */
    public InputManager(GameActivity activity) {
        this.activity = activity;
        this.view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        this.gestures = new GestureDetector(activity, this);
        view.setOnTouchListener(this);
        view.setOnGenericMotionListener(this);
        view.setOnKeyListener(this);
        // The key listener only fires while the view has focus, so the view is made focusable in
        // touch mode and focused at once.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector sees every event first, so scroll and fling callbacks fire even for actions
        // the switch below ignores.
        gestures.onTouchEvent(event);
        // The action index names the pointer that changed on a pointer down or up; for a move it
        // is 0, so only the first pointer's motion is reported.
        int index = event.getActionIndex();
        int x = (int) event.getX(index);
        int y = (int) event.getY(index);
        int pointer = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                activity.onTouchDown(event.getX(index), event.getY(index));
                break;
            case MotionEvent.ACTION_MOVE:
                activity.onTouchMove(x, y, pointer);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            // A cancel is reported as an up, so the game never keeps a touch that the system has
            // taken away.
            case MotionEvent.ACTION_CANCEL:
                activity.onTouchUp(x, y, pointer);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The detector gives the distance from the new point to the old one; the game wants the delta.
        activity.onTouchDragged(e2.getX(), e2.getY(), -distanceX, -distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Velocities, in pixels per second, are cut to ints, and the third argument is always 0
        // here.
        activity.onFling((int) velocityX, (int) velocityY, 0);
        return true;
    }

    @Override
    public boolean onGenericMotion(View v, MotionEvent event) {
        // Only pointer-class sources such as a mouse are handled; other generic motion, like a
        // joystick, falls through unhandled.
        if (!event.isFromSource(InputDevice.SOURCE_CLASS_POINTER)) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_MOVE:
                activity.onMouseMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_SCROLL:
                // Wheel axis values are truncated, so a fractional step such as 0.5 reports 0.
                activity.onScroll(event.getX(), event.getY(),
                        (int) event.getAxisValue(MotionEvent.AXIS_HSCROLL),
                        (int) event.getAxisValue(MotionEvent.AXIS_VSCROLL));
                return true;
            default:
                return false;
        }
    }

    /**
     * Reports keys and lets them go on, so the activity still sees back and volume keys.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.onKeyDown(keyCode);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            activity.onKeyUp(keyCode);
        }
        return false;
    }

    /**
     * Stops listening to the view.
     */
    public void dispose() {
        view.setOnTouchListener(null);
        view.setOnGenericMotionListener(null);
        view.setOnKeyListener(null);
    }
}
