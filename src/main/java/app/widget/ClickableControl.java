package app.widget;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import anim.PathFrames;
import event.EventCallback;

/**
 * A view holding items that plays click animations and path moves: a click applies its
 * animation's state and removes the clicked item, a move steps the view along a path and then
 * applies the pending state and tells the notifier's listeners. Subclasses take the finish
 * callbacks, which run on the main thread.
 */
public abstract class ClickableControl extends View {
    /**
     * Name of the event dispatched with the target when a path move ends.
     */
    public static final String MOVE_FINISHED = "moveFinished";

    protected final List<ControlItem> items = new ArrayList<>();
    /**
     * Frame of the path move now shown.
     */
    int frameIndex;
    /**
     * State applied when the path move ends.
     */
    int[] pendingState;
    protected float scaleX = 1f;
    protected float scaleY = 1f;

    private final Notifier notifier = new Notifier();
    private int[] state;

    public ClickableControl(Context context) {
        super(context);
    }

    /**
     * Plays a click on item: on the animation's tick equal to index the animation's state is
     * applied, the animation disposed and the item removed.
     */
    public void click(ControlItem item, ClickAnimation animation, int index) {
        animation.start(new ClickHandler(this, animation, index, item));
    }

    /**
     * Moves this control along the path, from its first frame (the place it is at) to the last;
     * then state is applied and target dispatched with MOVE_FINISHED.
     */
    public void moveAlong(PathFrames path, int[] state, ControlItem target) {
        frameIndex = 0;
        pendingState = state;
        path.start(new FrameHandler(this, path, target));
    }

    /**
     * Makes state this control's drawable state, added to the view's own.
     */
    void applyState(int[] state) {
        this.state = state;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        if (state == null) {
            return super.onCreateDrawableState(extraSpace);
        }
        return mergeDrawableStates(super.onCreateDrawableState(extraSpace + state.length), state);
    }

    void moveX(int x) {
        setX(x);
    }

    void moveY(int y) {
        setY(y);
    }

    public Notifier getNotifier() {
        return notifier;
    }

    /**
     * Runs on the main thread after a click has applied its state.
     */
    protected abstract void onClickFinished(BaseSorter sorter);

    /**
     * Runs on the main thread after a click has removed its item.
     */
    protected abstract void onItemRemoved(ControlItem item);

    /**
     * Runs on the main thread after a path move has ended.
     */
    protected abstract void onMoveFinished(BaseSorter sorter);

    /**
     * Sends a control's named events to its listeners as invoke(name, item).
     */
    public static class Notifier {
        private final List<EventCallback> listeners = new ArrayList<>();

        public void addListener(EventCallback listener) {
            listeners.add(listener);
        }

        public void dispatch(String name, ControlItem item) {
            for (EventCallback listener : listeners) {
                listener.invoke(name, item);
            }
        }
    }
}
