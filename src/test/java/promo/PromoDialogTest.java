/*
 * Checks the promotion dialog built from a config that is Base64 text of zlib-compressed JSON. The
 * tests cover which entries become items, the dialogs shown on back, the store and browser
 * intents, image caching and download, prompt chances and the disabled state. The config helper
 * turns rows into columns, joins each column with "|" and stores it under one of seven keys from
 * Strings.VALUES, so one config can describe several apps. Installed packages are faked through
 * the package manager shadow, and started intents are read back after the main looper is idled.
 */
package promo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.core.banner.view.BannerActivity;
import com.app.core.banner.view.PrefStore;
import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import res.Strings;
import text.DialogTexts;

@RunWith(RobolectricTestRunner.class)
public class PromoDialogTest {
    /**
     * A row with this package configures the promotion itself rather than listing an app, and the
     * package is also appended to store links.
     */
    private static final String OWN = "com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM";
    private ShadowPackageManager pm;

    @Before
    public void setUp() {
        // Taken from the shared application before each test, so install can make a package appear
        // installed to the dialog.
        pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
    }

    /** Row: name, package, enable, show; image and market URLs follow from the name. */
    private static String[] row(String name, String pkg, String enable, String show) {
        // The column order is name, image URL, market URL, package, enable, show and a trailing
        // "1". The image URL points at port 1 of the loopback address, and the download test
        // replaces it with a served one.
        return new String[] {name, "http://127.0.0.1:1/img/" + name + ".png", "http://m/" + name, pkg, enable, show, "1"};
    }

    /** Base64 text of zlib-compressed JSON, the same form as the shipped asset. */
    private static String config(String[]... rows) throws Exception {
        JSONObject jo = new JSONObject();
        // Column k takes field k of every row, so rows named A and B give the name column "A|B",
        // stored under key 10 + k.
        for (int k = 0; k < 7; k++) {
            String[] column = new String[rows.length];
            for (int i = 0; i < rows.length; i++) {
                column[i] = rows[i][k];
            }
            jo.put(Strings.VALUES[10 + k], String.join("|", column));
        }
        Deflater deflater = new Deflater();
        deflater.setInput(jo.toString().getBytes("UTF-8"));
        deflater.finish();
        // The buffer holds the whole deflated output only because the test configs are small.
        // deflate returns the number of bytes it wrote, and copyOf trims the buffer to that
        // length.
        byte[] out = new byte[8192];
        return Base64.encodeToString(Arrays.copyOf(out, deflater.deflate(out)), Base64.DEFAULT);
    }

    /**
     * The literal "null" strings with enable set to true make a row that the dialog skips as a
     * placeholder.
     */
    private static final String[] PLACEHOLDER = {"null", "null", "null", "null", "true", "null", "0"};

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static File cached(MainActivity activity, String name) throws Exception {
        // The cached image sits in the subdirectory at Strings.VALUES[9] of the private directory
        // and is named after the app plus ".png". An empty file is enough for the dialog to treat
        // the image as cached.
        File file = new File(activity.getPrivateDirPath() + Strings.VALUES[9], name + ".png");
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        return file;
    }

    private Intent next() {
        // Pending main-looper tasks are run first so that started activities are recorded; the
        // result is null when nothing was started.
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
    }

    @Test
    public void shippedConfigListsOnlyAppsNotOwnPlaceholderOrInstalled() {
        // Installing one app from the shipped config hides it, leaving a single item.
        install("com.example.dragonrun");
        PromoDialog promo = launch().getPromoDialog();
        assertTrue(promo.isEnabled());
        assertEquals(1, promo.getItems().size());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.starpuzzle", promo.getItems().get(0).getUrl());
    }

    @Test
    public void backShowsTextDialogWhoseItemButtonOpensTheStore() {
        // With the package at Strings.VALUES[36] installed, the item button targets that app, with
        // its class at Strings.VALUES[37], instead of the browser.
        install(Strings.VALUES[36]);
        MainActivity activity = launch();
        // Both down and up are sent so that the back handling of the activity sees a complete key
        // press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Strings.VALUES[27] + "Star Puzzle", shadowOf(dialog).getMessage().toString());
        assertEquals(DialogTexts.ITEM_BUTTON, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        click(dialog, AlertDialog.BUTTON_NEUTRAL);
        Intent intent = next();
        assertEquals(Strings.VALUES[36], intent.getComponent().getPackageName());
        assertEquals(Strings.VALUES[37], intent.getComponent().getClassName());
        // The store link carries Strings.VALUES[35] followed by the app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.starpuzzle" + Strings.VALUES[35] + OWN,
                intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cachedImageDialogOpensTheBrowserWithoutStoreApp() throws Exception {
        MainActivity activity = launch();
        // An empty cached image file, with no store app installed, gives a dialog with the image
        // and a website button. Clicking the image opens an intent that has only an action and no
        // component.
        cached(activity, "star_puzzle");
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(DialogTexts.WEBSITE_BUTTON, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        ((ImageView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).performClick();
        Intent intent = next();
        assertNull(intent.getComponent());
        assertEquals(Strings.VALUES[39], intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.starpuzzle", intent.getDataString());
    }

    @Test
    public void confirmLayoutButtonsWhenNothingIsEligible() throws Exception {
        MainActivity activity = launch();
        // The config holds only the own row and a placeholder, so nothing is eligible and the
        // confirm layout is shown. Neutral opens the fixed site, negative only dismisses and
        // positive finishes the activity.
        PromoDialog promo = new PromoDialog(new PrefStore(activity), activity, config(row("own", OWN, "true", "null"), PLACEHOLDER));
        promo.showDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(DialogTexts.CONFIRM_BUTTON, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertEquals("http://www.promo-site.example", next().getDataString());
        promo.showDialog();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertNull(next());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        promo.showDialog();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // The activity is finished by a posted task, so the looper is idled before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configDataThatIsNotWholeZlibGivesNoItems() throws Exception {
        MainActivity activity = launch();
        PrefStore prefs = new PrefStore(activity);
        byte[] whole = Base64.decode(config(row("A", "com.example.a", "true", "null")), Base64.DEFAULT);
        // The two bad inputs are bytes that are not zlib and the first half of a valid stream.
        // Each dialog is built on a daemon thread so that the 10-second timeout turns a hang into
        // a failure; getItems is null in both cases.
        for (byte[] data : new byte[][] {"not zlib".getBytes(), Arrays.copyOf(whole, whole.length / 2)}) {
            String text = Base64.encodeToString(data, Base64.DEFAULT);
            FutureTask<PromoDialog> task = new FutureTask<>(() -> new PromoDialog(prefs, activity, text));
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            thread.start();
            assertNull(task.get(10, TimeUnit.SECONDS).getItems());
        }
    }

    @Test
    public void downloadsImagesIntoTheCacheDir() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img/", exchange -> {
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write(new byte[] {1, 2, 3});
            exchange.close();
        });
        server.start();
        try {
            MainActivity activity = launch();
            String[] game = row("dl", "com.example.dl", "true", "null");
            // The image URL now points at the local server, and the cached file takes its name
            // from the last segment of the URL, not from the row name.
            game[1] = "http://127.0.0.1:" + server.getAddress().getPort() + "/img/dl_image.png";
            new PromoDialog(new PrefStore(activity), activity, config(game));
            File file = new File(activity.getPrivateDirPath() + Strings.VALUES[9], "dl_image.png");
            // The download runs in the background, so the test polls up to 100 times at 50 ms
            // intervals.
            for (int i = 0; i < 100 && !file.exists(); i++) {
                Thread.sleep(50);
            }
            assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void promptsWalkTheRoundRobinCursorWithConfiguredChances() throws Exception {
        MainActivity activity = launch();
        // The own row sets chances "menu:100,exit:0". Items A and B are eligible and the
        // placeholder between them is skipped.
        PromoDialog promo = new PromoDialog(new PrefStore(activity), activity, config(row("own", OWN, "true", "menu:100,exit:0"),
                row("A", "com.example.a", "true", "null"), PLACEHOLDER, row("B", "com.example.b", "true", "null")));
        // showNextPrompt opens the next item on a round-robin cursor, A and then B.
        promo.showNextPrompt();
        assertEquals("http://m/A", next().getDataString());
        promo.showNextPrompt();
        assertEquals("http://m/B", next().getDataString());
        // exit at 0 and the unlisted "other" show nothing, while menu at 100 wraps the cursor back
        // to A.
        promo.maybeShowPrompt("exit");
        promo.maybeShowPrompt("other");
        assertNull(next());
        promo.maybeShowPrompt("menu");
        assertEquals("http://m/A", next().getDataString());
    }

    @Test
    public void badCountsGiveNoPrompts() throws Exception {
        MainActivity activity = launch();
        // "menu:x" is not a number, so no prompt is shown for menu.
        PromoDialog promo = new PromoDialog(new PrefStore(activity), activity, config(row("own", OWN, "true", "menu:x"),
                row("A", "com.example.a", "true", "null")));
        promo.maybeShowPrompt("menu");
        assertNull(next());
    }

    @Test
    public void cachedImageStartsTheBannerWhichOpensTheMarket() throws Exception {
        MainActivity activity = launch();
        File image = cached(activity, "star_puzzle");
        // Returns true because a cached image exists, and starts BannerActivity with the image
        // path in the extra at Strings.VALUES[22].
        assertTrue(activity.getPromoDialog().showCachedImage());
        Intent intent = next();
        assertEquals(BannerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), intent.getStringExtra(Strings.VALUES[22]));
        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, intent).setup().get();
        ImageView view = (ImageView) ((ViewGroup) banner.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(view.getDrawable());
        view.performClick();
        // Clicking the banner opens the URL passed in the extra at Strings.VALUES[21].
        assertEquals(intent.getStringExtra(Strings.VALUES[21]), next().getDataString());
    }

    @Test
    public void disabledOwnEntryTurnsPromotionOffAndSavesIt() throws Exception {
        MainActivity activity = launch();
        // An own row with enable "false" disables the promotion and saves false under preference
        // key Strings.VALUES[7]. showNextPrompt then opens the fixed site instead of item A.
        PromoDialog promo = new PromoDialog(new PrefStore(activity), activity, config(row("own", OWN, "false", "null"),
                row("A", "com.example.a", "true", "null")));
        assertFalse(promo.isEnabled());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(Strings.VALUES[7], true));
        promo.showNextPrompt();
        assertEquals("http://www.promo-site.example", next().getDataString());
    }
}
