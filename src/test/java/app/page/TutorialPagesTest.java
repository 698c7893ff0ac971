/*
 * Drives the PageManager of a started MainActivity with events sent as if from scene object 1. It
 * tells what happened by counting the change broadcasts the manager sends. The tests cover
 * loading, execute versus activate on a disabled group, step order and callbacks, progress read
 * back on a second start, reset and dispose, and a page file whose read fails. The last test
 * builds a PageGroup directly from written bytes.
 */
package app.page;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.Event;
import app.core.Subsystem;
import app.data.Storage;
import app.sync.ChangeNotifier;
import engine.Engine;
import engine.Scene;
import scene.SceneObject;

/**
 * Tutorial pages through MainActivity's PageManager and the shipped asset page.dat: group 0
 * (page 8, disabled: object 1, event 20), group 1 (page 7, listener done7: events 10 then 11),
 * group 2 (page 9: event 30, needs done7).
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PageManager pm;
    private SceneObject obj;

    /**
     * Each launch starts a new activity and adds object 1, the object group 0 is tied to, into the
     * engine's current scene. Events can then name it as sender.
     */
    private void launch() {
        pm = Robolectric.buildActivity(MainActivity.class).setup().get().getPageManager();
        Scene scene = Engine.getInstance().getScene();
        obj = new SceneObject(scene, 1, 0, 0);
        scene.add(obj);
    }

    /**
     * Robolectric keeps every broadcast the application sends for the whole test, so the count
     * grows across launches. The restart test therefore measures from a saved value.
     */
    private long changes() {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> ChangeNotifier.ACTION_CHANGED.equals(i.getAction())).count();
    }

    private void send(int... types) {
        for (int t : types)
            pm.onEvent(new Event(t), obj);
    }

    @Test
    public void loadReadsAssetAndNotifies() {
        launch();
        Subsystem[] seen = new Subsystem[1];
        // load reports through its callback the subsystem that finished loading, expected to be
        // the manager itself. execute then sends one change.
        pm.load(s -> seen[0] = s);
        assertSame(pm, seen[0]);
        pm.execute();
        assertEquals(1, changes());
    }

    @Test
    public void executeSkipsDisabledGroupButActivateDoesNot() {
        launch();
        // execute sends one change but skips disabled group 0, so event 20 adds nothing.
        // activate(0) starts the group anyway, and with event 20 the count reaches 3.
        pm.execute();
        send(20);
        assertEquals(1, changes());
        pm.activate(0, null);
        send(20);
        assertEquals(3, changes());
    }

    @Test
    public void eventsCompleteStepsRunCallbackAndRecordFullGroup() {
        launch();
        int[] calls = new int[1];
        // Group 1 wants event 10 before 11. Sending 11 then 10 gives two changes, and after event
        // 0 the callback has run once. The closing 11 brings four changes and stores the group's
        // page 7 under done7.
        pm.activate(1, () -> calls[0]++);
        send(11, 10);
        assertEquals(2, changes());
        send(0);
        assertEquals(1, calls[0]);
        send(11);
        assertEquals(4, changes());
        assertEquals(7, new Storage(app).getInt("done7", 0));
    }

    @Test
    public void callbackThatClearsCurrentEndsTheMatch() {
        launch();
        // The callback clears the current group, so after events 20, 0 and 20 the count stays at
        // 2.
        pm.activate(0, () -> pm.clearCurrent());
        send(20, 0, 20);
        assertEquals(2, changes());
    }

    @Test
    public void restartRestoresFullGroupsThenResetAndDispose() {
        launch();
        pm.execute();
        // Events 10, 0 and 11 complete group 1, so done7 is stored. Its condition tests true,
        // getCondition returns the same instance for the same name, and an unknown name tests
        // false.
        send(10, 0, 11);
        Evaluator done = pm.getCondition("done7");
        assertTrue(done.test());
        assertSame(done, pm.getCondition("done7"));
        assertFalse(pm.getCondition("other").test());

        // The second launch reads done7 back from storage. Changes are measured from before: group
        // 2's event 30 now counts, and after reset(1) and execute, event 10 counts again. After
        // dispose, neither execute nor events send anything.
        launch();
        long before = changes();
        pm.execute();
        send(10);
        assertEquals(before + 1, changes());
        send(30);
        assertEquals(before + 2, changes());
        pm.reset(1);
        pm.execute();
        send(10);
        assertEquals(before + 4, changes());
        pm.dispose();
        pm.execute();
        send(0, 11);
        assertEquals(before + 4, changes());
    }

    @Test
    public void aGroupReadThatFailsLeavesNoPages() throws Exception {
        launch();
        // The served page.dat holds only the int 2 and no group data, so reading its groups fails.
        // No pages are left, and neither execute nor activate(1) sends a change.
        File zip = File.createTempFile("pages", ".zip");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
            z.putNextEntry(new ZipEntry("assets/page.dat"));
            z.write(new byte[] {0, 0, 0, 2});
        }
        app.getAssets().addAssetPath(zip.getPath());
        pm.load(s -> { });
        pm.execute();
        pm.activate(1, null);
        assertEquals(0, changes());
    }

    @Test
    public void fullGroupPastItsLengthIsNotFullAndOffersNoEntry() throws Exception {
        launch();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBoolean(true);
        out.writeUTF("x");
        out.writeInt(1);
        out.writeShort(1);
        out.writeInt(5);
        out.writeUTF("");
        // A PageGroup numbered 5 reads the bytes. After refresh it counts as full, and the storage
        // key x read from the data holds 5. With x set back to 0, it is no longer full,
        // findEntry(obj, 0) returns null, and x stays 0.
        PageGroup group = new PageGroup(pm, 5);
        group.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        Storage storage = new Storage(app);

        group.refresh();
        assertTrue(group.isFull());
        assertEquals(5, storage.getInt("x", 0));
        storage.putInt("x", 0);
        group.refresh();
        assertFalse(group.isFull());
        assertNull(group.findEntry(obj, 0));
        assertEquals(0, storage.getInt("x", 0));
    }
}
