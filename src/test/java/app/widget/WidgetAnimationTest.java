/*
 * Checks the timed behavior of ClickableControl through an ItemControl on a started MainActivity,
 * advancing Robolectric's main looper by whole animation frames. A click animation removes the
 * item and applies its state on the frame its index names. A path move shifts the control by
 * scaled offsets, then reports the target. The last test covers AbstractSortTask's completion
 * count and AbstractEventHandler's forwarding.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anim.PathFrames;
import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.ItemControl;
import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WidgetAnimationTest {
    /**
     * The selected state attribute serves as the animations' target state and is looked for in
     * getDrawableState.
     */
    private static final int SELECTED = android.R.attr.state_selected;
    private final ControlItem item = new ControlItem();
    private ClickableControl control;
    private List<Object> calls;

    /** The control is a subclass outside this package that holds item at scale 1.5 x 2. */
    @Before
    public void setUp() {
        // The ItemControl scales offsets by 1.5 on x and 2 on y. Its calls list records the
        // callbacks the tests compare against.
        ItemControl own = new ItemControl(Robolectric.buildActivity(MainActivity.class).setup().get(),
                1.5f, 2f, item);
        control = own;
        calls = own.calls;
    }

    private static void frames(int n) {
        // Idling for n times FRAME_MILLIS runs the posted work of n frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickAnimation.FRAME_MILLIS * n));
    }

    private boolean selected() {
        return Arrays.stream(control.getDrawableState()).anyMatch(s -> s == SELECTED);
    }

    @Test
    public void clickAppliesStateAndRemovesItemOnItsTick() {
        ClickAnimation animation = new ClickAnimation(5, new int[]{SELECTED});
        // With index 2 the item stays through two frames and goes on the third. The animation then
        // stops at 3 of its 5 ticks, the selected state is applied, and the control reports click
        // with the item.
        control.click(item, animation, 2);
        frames(2);
        assertEquals(List.of(item), control.items);
        frames(1);
        assertTrue(control.items.isEmpty());
        assertTrue(selected());
        assertEquals(List.of("click", item), calls);
        frames(5);
        assertEquals(3, animation.ticks);
    }

    @Test
    public void clickWhoseIndexIsNeverReachedChangesNothing() {
        ClickAnimation animation = new ClickAnimation(5, new int[]{SELECTED});
        // With 5 frames, index 5 is never reached, so all 5 ticks run with no effect: the item
        // stays, no state is applied and no call is made.
        control.click(item, animation, 5);
        frames(10);
        assertEquals(5, animation.ticks);
        assertEquals(List.of(item), control.items);
        assertFalse(selected());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void pathMoveStepsByScaledOffsetsThenReportsTarget() {
        control.layout(100, 50, 140, 90);
        List<Object> heard = new ArrayList<>();
        control.getNotifier().addListener(args -> heard.addAll(Arrays.asList(args)));
        // From the layout origin 100,50 the offsets are scaled. After one frame x is 100 + 4 × 1.5
        // = 106 and y is 50 + 2 × 2 = 54. After two, x is 100 + 8 × 1.5 = 112 and y is 50 + 5 × 2
        // = 60. Three frames later the move reports move, notifies MOVE_FINISHED with the item,
        // applies selected and clears pendingState.
        control.moveAlong(new PathFrames(new short[]{0, 4, 8}, new short[]{0, 2, 5}),
                new int[]{SELECTED}, item);
        frames(1);
        assertEquals(106f, control.getX(), 0f);
        assertEquals(54f, control.getY(), 0f);
        frames(1);
        assertEquals(112f, control.getX(), 0f);
        assertEquals(60f, control.getY(), 0f);
        assertTrue(calls.isEmpty());
        frames(3);
        assertEquals(List.of("move"), calls);
        assertEquals(List.of(ClickableControl.MOVE_FINISHED, item), heard);
        assertTrue(selected());
        assertNull(control.pendingState);
    }

    @Test
    public void sortTaskCompletesAfterCountAndHandlerPassesArgsOn() {
        List<Object> done = new ArrayList<>();
        // With a count of 2, onCompleted fires on every third invoke, here for c and f, and the
        // counter is not finished inside the callback.
        AbstractSortTask task = new AbstractSortTask(2) {
            public void onCompleted(Object target, Countdown counter) {
                done.add(target);
                assertFalse(counter.isFinished());
            }
        };
        for (String arg : "a b c d e f".split(" ")) {
            task.invoke(arg);
        }
        assertEquals(List.of("c", "f"), done);
        // The handler's invoke passes the sender and args straight to onEvent.
        new AbstractEventHandler() {
            public void onEvent(Object sender, EventArgs e) {
                done.add(sender);
                done.add(e);
            }
        }.invoke("s", EventArgs.EMPTY);
        assertEquals(List.of("c", "f", "s", EventArgs.EMPTY), done);
    }
}
