/*
 * Checks the shell behaviour of MainActivity under Robolectric: window setup, locale codes, data
 * files, connectivity, HTTP requests, calls to methods by name, the touch queue, the viewport and
 * teardown. Every test starts the activity from the shared controller field, so pause and resume
 * on that controller act on the same instance the test holds. A touch is dispatched to the content
 * view and appears in getTouches only after step advances the main looper. ScreenStateTest reuses
 * the touch and step helpers for the same reason.
 */
package com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import core.InputEvent;
import core.NativeBridge;
import render.GameCore;

/** The platform shell of GameActivity, started through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PlatformShellTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own controller
     * and a fresh activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private MainActivity launch() {
        // Runs the lifecycle from create through resume and returns the activity that the
        // controller owns.
        return controller.setup().get();
    }

    @Test
    public void launchIsFullscreenLandscapeAndInitialised() {
        MainActivity activity = launch();
        Window window = activity.getWindow();
        int flags = window.getAttributes().flags;
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Zero is the platform constant for landscape orientation.
        assertEquals(0, activity.getRequestedOrientation());
        assertEquals(20240501L, NativeBridge.getSeed());
        // Only the prefix of the log line is checked, so any text after "init" can change without
        // breaking the test.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.startsWith("init")));
        // The receiver is registered on the application rather than on the activity, so the test
        // queries the shadow of the application.
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_USER_PRESENT)));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void simplifiedChinese() {
        // For Chinese the region is appended after an underscore, giving zh_CN.
        assertEquals("zh_CN", launch().getLanguageCode());
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void traditionalChinese() {
        MainActivity activity = launch();
        assertEquals("zh_TW", activity.getLanguageCode());
        assertEquals("TW", activity.getCountryCode());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void otherLanguageKeepsBareCode() {
        // For other languages the region is dropped and only the bare language code is returned.
        assertEquals("en", launch().getLanguageCode());
    }

    @Test
    public void dataFilesAreWrittenAndCopied() throws Exception {
        MainActivity activity = launch();
        byte[] data = { 1, 2, 3 };
        // The directory argument ends in a slash because it is joined directly to the file name
        // and to the data root.
        activity.writeDataFile("save/", "a.dat", data);
        assertTrue(new File(activity.getDataRoot() + "save/a.dat").exists());
        // The bytes can be read back, and a copy also exists under getFilesDir. An absent file
        // gives null instead of an exception.
        assertArrayEquals(data, activity.loadCachedBytes("save/", "a.dat"));
        assertTrue(new File(activity.getFilesDir(), "save/a.dat").exists());
        assertNull(activity.loadCachedBytes("save/", "missing.dat"));
    }

    @Test
    public void networkStateFollowsConnectivity() {
        MainActivity activity = launch();
        assertTrue(activity.isNetworkAvailable());
        // Clearing the active network is enough to make isNetworkAvailable return false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(activity.isNetworkAvailable());
    }

    @Test
    public void remoteRequestReachesServer() throws Exception {
        MainActivity activity = launch();
        // Port 0 lets the system pick a free port, which is read back later through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The handler echoes the posted body with "got " in front, so the expected "true got
            // ping" shows that the body "ping" was sent and that success was reported.
            byte[] body = ("got " + new String(exchange.getRequestBody().readAllBytes())).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            assertEquals("true got ping", request(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        } finally {
            // stop(0) returns without waiting for open exchanges. It sits in finally so that a
            // failed assertion does not leave the server bound to its port.
            server.stop(0);
        }
    }

    @Test
    public void refusedRequestFails() throws Exception {
        int port;
        // Binding and then closing a socket yields a port that nothing listens on, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // A failed request reports false with a null body, and string concatenation turns that
        // into "false null".
        assertEquals("false null", request(launch(), "http://127.0.0.1:" + port + "/"));
    }

    private static String request(MainActivity activity, String url) throws Exception {
        // The one-element array lets the lambda hand its result back. The latch makes the test
        // thread wait for the callback, which may arrive on another thread.
        String[] result = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        activity.requestRemoteData(url, "ping", (ok, body) -> {
            result[0] = ok + " " + body;
            done.countDown();
        });
        // If the callback has not arrived within 20 seconds, the test fails instead of hanging.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void callFunctionRunsNamedMethodAndGettersGiveRealValues() {
        MainActivity activity = launch();
        // "openUrl" starts a VIEW intent for its argument, and the test reads that intent back
        // from the activity shadow.
        activity.callFunction("openUrl", "http://127.0.0.1/page");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1/page", intent.getDataString());
        // An unknown method name surfaces as a RuntimeException.
        assertThrows(RuntimeException.class, () -> activity.callFunction("noSuchMethod", "x"));
        assertEquals(NativeBridge.DEFAULT_CHANNEL, activity.getChannel());
        // The data root is the external files directory with a trailing separator, which is why
        // callers pass relative paths that do not start with a slash.
        assertEquals(activity.getExternalFilesDir(null).getAbsolutePath() + File.separator, activity.getDataRoot());
        assertEquals(1, activity.getAppVersion());
        assertEquals(GameActivity.Platform.Android, activity.getPlatform());
    }

    @Test
    public void touchReachesLoopWhileResumedAndWaitsWhilePaused() {
        MainActivity activity = launch();
        View content = activity.findViewById(android.R.id.content);
        touch(content, MotionEvent.ACTION_DOWN, 10, 20);
        step();
        // Each entry holds x, y and the InputEvent kind, and it shows up only after the looper has
        // advanced.
        assertArrayEquals(new float[] { 10, 20, InputEvent.TOUCH_DOWN }, activity.getTouches().get(0), 0f);
        // While the activity is paused the up event is held back, so the list stays at one entry
        // until resume and the next step.
        controller.pause();
        touch(content, MotionEvent.ACTION_UP, 30, 40);
        step();
        assertEquals(1, activity.getTouches().size());
        controller.resume();
        step();
        assertArrayEquals(new float[] { 30, 40, InputEvent.TOUCH_UP }, activity.getTouches().get(1), 0f);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void step() {
        // Advances the clock of the main looper by 40 ms and runs every task that is posted or
        // falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
    }

    @Test
    public void viewportAudioAndDisposal() {
        MainActivity activity = launch();
        // The first pair divided by the second gives 1920 / 1280 = 1.5 and 1080 / 720 = 1.5, which
        // the core reports as its scale.
        activity.updateViewport(1920, 1080, 1280, 720);
        GameCore core = (GameCore) activity.getGameCore();
        assertEquals(1.5f, core.getScaleX(), 0f);
        assertEquals(1.5f, core.getScaleY(), 0f);
        activity.setAudioEnabled(false);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Disabling audio mutes the music stream through AudioManager.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        // Disposal disposes the core, clears the reference that the activity held to it and
        // finishes the activity. Touches sent after that are no longer queued.
        activity.disposeResources();
        assertTrue(core.isDisposed());
        assertNull(activity.getGameCore());
        assertTrue(activity.isFinishing());
        touch(activity.findViewById(android.R.id.content), MotionEvent.ACTION_DOWN, 1, 2);
        step();
        assertTrue(activity.getTouches().isEmpty());
    }
}
