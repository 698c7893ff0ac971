/*
 * Checks the receiver registered on the application for screen broadcasts. Screen-off and
 * screen-on broadcasts switch its state. A user-present broadcast, sent while the activity is
 * paused, both marks the screen on and lets a held touch reach the loop. Broadcasts and touches
 * are processed by stepping the main looper with the helpers from PlatformShellTest.
 */
package com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screen-state receiver the renderer registers. */
@RunWith(RobolectricTestRunner.class)
public class ScreenStateTest {

    @Test
    public void broadcastsSetStateAndUnlockResumesLoop() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The first receiver registered for screen-off is taken as the screen-state receiver; the
        // cast fails if some other receiver was registered before it.
        ScreenStateReceiver receiver = (ScreenStateReceiver) shadowOf(activity.getApplication())
                .getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).get(0);
        send(activity, Intent.ACTION_SCREEN_OFF);
        assertFalse(receiver.isScreenOn());
        send(activity, Intent.ACTION_SCREEN_ON);
        assertTrue(receiver.isScreenOn());
        // The screen is left off so that the later user-present broadcast has a state to change.
        send(activity, Intent.ACTION_SCREEN_OFF);

        controller.pause();
        PlatformShellTest.touch(activity.findViewById(android.R.id.content), MotionEvent.ACTION_DOWN, 5, 6);
        PlatformShellTest.step();
        assertTrue(activity.getTouches().isEmpty());
        send(activity, Intent.ACTION_USER_PRESENT);
        assertTrue(receiver.isScreenOn());
        // The resumed loop delivers the held touch asynchronously, so the test polls up to 100
        // times, 20 ms apart with a looper step each time, and stops as soon as one touch appears.
        for (int i = 0; i < 100 && activity.getTouches().isEmpty(); i++) {
            Thread.sleep(20);
            PlatformShellTest.step();
        }
        assertEquals(1, activity.getTouches().size());
    }

    private static void send(MainActivity activity, String action) {
        activity.sendBroadcast(new Intent(action));
        // sendBroadcast only queues delivery; stepping the looper runs onReceive before the caller
        // makes its assertions.
        PlatformShellTest.step();
    }
}
