/*
 * Exercises GameDatabase in two ways. The first test uses the database that a started MainActivity
 * loads from its shipped assets. The others use fresh instances fed a hand-written game.dat. Tests
 * build bytes in the shared buffer with head() and tables(). serve() zips them with two data files
 * and adds the zip as an asset path. load() starts the activity, serves the bytes and runs
 * onMessage, then initialize. The tests check table contents, stream caching by record file name
 * and mode, resets and dispose. The last test reads a PartsData straight from the buffer.
 */
package app.data;

import static org.junit.Assert.*;

import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.ResourceManager;
import app.media.MediaStream;
import app.resource.ResourcePack;
import app.resource.ResourceProvider;
import engine.Engine;

/**
 * The game database: the one the app ships, read by the start, and variants that a test writes
 * into a zip and adds as the app's newest asset path.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDatabaseTest {

    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty
     * buffer. out writes into it in big-endian order, the layout DataInputStream reads back, as
     * the last test does.
     */
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    /** Map 3x2x1 (scaled), type 4, difficulty 5, seed 6, header animation 10, levels {7, 8}, max 9. */
    private void head() throws IOException {
        // The header is 22 bytes in all: 5 single bytes, the int, the short animation id, the
        // level count 2 followed by that many ints, and the final short.
        out.write(new byte[] {3, 2, 1, 4, 5});
        out.writeInt(6);
        out.writeShort(10);
        out.writeByte(2);
        out.writeInt(7);
        out.writeInt(8);
        out.writeShort(9);
    }

    /**
     * Each table starts with a short count. The counts are 1 except for tasks (2, with no entries
     * written) and file names (3), so every getter can be checked at index 0. Variable 0 starts at
     * 7 and equipment 0 carries the value 5. These are the values resetVariables and
     * resetEquipments are expected to restore.
     */
    private void tables() throws IOException {
        out.writeShort(2);                                            // 0 tasks
        out.writeShort(1); out.writeInt(7);                           // 1 variables
        out.writeShort(1); out.writeShort(1);                         // 2 actors, 3 effects
        out.writeShort(1); out.writeShort(11);                        // 4 skills
        out.writeShort(1); out.writeShort(12); out.writeByte(1); out.writeInt(5); // 5 equipment
        out.writeShort(1); out.writeShort(14);                        // 6 goods
        out.writeShort(1); out.writeShort(15);                        // 7 maps
        // Tables 8 to 11 get a count of 1 and no entries.
        for (int i = 8; i < 12; i++) out.writeShort(1);               // 8 extra .. 11 events
        // Table 12 names a file per record: records 0 and 1 both name s.bin and record 2 names
        // t.bin. This is why the sharing test expects one stream for records 0 and 1.
        out.writeShort(3); out.writeUTF("s.bin"); out.writeUTF("s.bin"); out.writeUTF("t.bin");
        out.writeShort(1); out.writeShort(13);                        // 13 items
        out.writeShort(1); out.writeShort(16);                        // 14 stages
        // Table 15 holds one unit followed by eight shorts, 20 through 27.
        out.writeShort(1);                                            // 15 a unit of 8
        for (int j = 0; j < 8; j++) out.writeShort(20 + j);
    }

    /** Adds the written database and the data files as the app's newest assets. */
    private void serve() throws IOException {
        File zip = File.createTempFile("data", ".zip");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
            String[] names = {"game.dat", "s.bin", "t.bin"};
            for (int i = 0; i < names.length; i++) {
                z.putNextEntry(new ZipEntry("assets/data/db/" + names[i]));
                // Entry 0 is the written database. s.bin gets {1,0,0,0} and t.bin gets {2,0,0,0},
                // so the first byte read tells which file a stream is on. Read as a big-endian
                // int, t.bin gives 0x02000000.
                z.write(i == 0 ? bytes.toByteArray() : new byte[] {(byte) i, 0, 0, 0});
            }
        }
        RuntimeEnvironment.getApplication().getAssets().addAssetPath(zip.getPath());
    }

    /** A fresh database loaded from the served file, as far as it reaches. */
    private GameDatabase load() throws IOException {
        // The activity is set up before serve(), so the zip is added only after the app has
        // started. Only the database created below is built with the served file in place.
        Robolectric.buildActivity(MainActivity.class).setup();
        serve();
        GameDatabase db = new GameDatabase();
        // The database gets its ResourceProvider through onMessage before initialize reads the
        // file. load() keeps this order and asserts isLoaded, including for files that end early.
        db.onMessage(null, new ResourceProvider());
        db.initialize(null);
        assertTrue(db.isLoaded());
        return db;
    }

    @Test
    public void theStartLoadsTheShippedDatabaseAndPreloadsItsIdsThenDisposeReleasesIt()
            throws Exception {
        // Only the app's own start runs here. The database is the one the engine holds, loaded
        // from the shipped game.dat, so the expected numbers are that file's contents.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        GameDatabase db = Engine.getInstance().getGameDataAddin();
        assertEquals(1600, db.getMapWidth());
        assertEquals(900, db.getMapHeight());
        assertEquals(100, db.getMapDepth());
        assertEquals(1, db.getDifficulty());
        assertArrayEquals(new int[] {100}, db.getLevelValues());
        assertEquals(1, db.getHeader().getAnimationId());
        assertEquals(1, db.getTaskDatas().length);
        assertEquals(1, db.getActorDescriptions().length);
        assertEquals(1, db.getEffects().length);
        assertEquals(1, db.getHeroDatas().length);
        assertEquals(1, db.getEnemyDatas().length);
        assertEquals(1, db.getEventDatas().length);
        assertEquals(0, db.getSystemVariate(0).getValue());
        assertEquals(3, db.getSkillData(0).getAnimationId());
        assertEquals(4, db.getEquipment(0).getAnimationId());
        assertEquals(5, db.getGoods(0).getAnimationId());
        assertEquals(6, ((MapData) db.getMapDatas()[0]).getAnimationId());
        assertEquals(7, ((StageData) db.getStageDatas()[0]).getAnimationIndex());
        assertEquals(8, db.getUnit(0).getMember(7).getAnimationIndex());
        assertEquals(0, db.getCachedStream(0, 0).read());
        // resourcePack is private to ResourceManager, so it is read by reflection from db, which
        // must therefore be a ResourceManager. Each id from 1 to 8 is expected to be preloaded
        // with its own id at position 1.
        Field field = ResourceManager.class.getDeclaredField("resourcePack");
        field.setAccessible(true);
        ResourcePack pack = (ResourcePack) field.get(db);
        for (short id = 1; id <= 8; id++) {
            assertEquals(id, pack.get(id)[1]);
        }
        // Destroying the activity is expected to dispose the database, after which getTaskDatas
        // throws NullPointerException.
        start.destroy();
        try {
            db.getTaskDatas();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void aShortFileKeepsTheTablesReadStillLoadsAndDisposes() throws Exception {
        // After the header only a task count of 1 and a variable count of 2 are written, so the
        // file ends inside the variable table. Tasks keep their one slot. The variable array
        // exists but its slot 1 stays null. Later tables, such as equipment, are never created.
        head();
        out.writeShort(1);
        out.writeShort(2);
        GameDatabase db = load();
        assertEquals(1, db.getTaskDatas().length);
        assertNull(db.getVariableDatas()[1]);
        assertNull(db.getEquipments());
        db.dispose();
    }

    @Test
    public void aNegativeCountStopsTheLoad() throws Exception {
        head();
        out.writeShort(1);
        // writeShort(-1) stores 0xFFFF, which a signed short read gives back as -1. The tasks read
        // before it remain, and the variable table is left null.
        out.writeShort(-1);
        GameDatabase db = load();
        assertEquals(1, db.getTaskDatas().length);
        assertNull(db.getVariableDatas());
    }

    @Test
    public void streamsResetsAndDispose() throws Exception {
        head();
        tables();
        GameDatabase db = load();
        // Record 0 in mode 0 reads s.bin and yields its first byte 1. Record 2 in mode 1 reads
        // t.bin and yields 2.
        MediaStream plain = db.getCachedStream(0, 0);
        MediaStream buffered = db.getCachedStream(2, 1);
        assertEquals(1, plain.read());
        assertEquals(2, buffered.read());
        // stopStream(0) ends the mode 0 stream, so plain reads -1 and the next request builds a
        // new stream. closeStreams then does the same for the buffered one.
        db.stopStream(0);
        assertEquals(-1, plain.read());
        assertNotSame(plain, db.getCachedStream(0, 0));
        db.closeStreams();
        assertEquals(-1, buffered.read());
        assertNotSame(buffered, db.getCachedStream(2, 1));
        assertEquals(0x02000000, db.readExtfile("t.bin").readInt());
        // Both values are changed. The resets then restore what tables() wrote: 7 for variable 0
        // and 5 for equipment 0's first value.
        db.getSystemVariate(0).setValue(1);
        db.getEquipment(0).getValues()[0] = 1;
        db.resetVariables();
        db.resetEquipments();
        assertEquals(7, db.getSystemVariate(0).getValue());
        assertEquals(5, db.getEquipment(0).getValues()[0]);
        // dispose closes a stream still open, so open reads -1 afterwards. It also releases the
        // tables, so getTaskDatas throws NullPointerException.
        MediaStream open = db.getCachedStream(1, 0);
        db.dispose();
        assertEquals(-1, open.read());
        try {
            db.getTaskDatas();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void anUnknownModeCachesNoStream() throws Exception {
        head();
        tables();
        GameDatabase db = load();
        // Modes 0 and 1 are the ones used elsewhere. Mode 2 yields null, and the cache still hands
        // out the mode 0 stream afterwards.
        assertNull(db.getCachedStream(0, 2));
        assertNotNull(db.getCachedStream(0, 0));
    }

    @Test
    public void recordsWithOneFileNameShareAStream() throws Exception {
        head();
        tables();
        GameDatabase db = load();
        // Records 0 and 1 both name s.bin, so they get the same stream even when asked with
        // different modes. Record 2's t.bin gets a different one.
        assertSame(db.getCachedStream(0, 0), db.getCachedStream(1, 1));
        assertNotSame(db.getCachedStream(0, 0), db.getCachedStream(2, 0));
    }

    @Test
    public void partsDataReadsItsListMoneyAndReserve() throws Exception {
        // The PartsData layout is a count of 2, then per element a byte type, a short id and an
        // int count (7 bytes each). Money 7 follows, then three reserve ints and a trailing int
        // 11: 2 + 14 + 4 + 12 + 4 = 36 bytes.
        out.writeShort(2);
        out.writeByte(1); out.writeShort(2); out.writeInt(3);
        out.writeByte(4); out.writeShort(5); out.writeInt(6);
        out.writeInt(7);
        out.writeInt(8); out.writeInt(9); out.writeInt(10);
        out.writeInt(11);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        PartsData parts = new PartsData();
        parts.read(in);
        // read should consume 32 bytes and stop before the trailing int, so exactly three reserve
        // values are taken.
        assertEquals(32, 36 - in.available());
        PartsElement second = parts.getPartsElements()[1];
        assertEquals(4, second.getItemType());
        assertEquals(5, second.getItemID());
        assertEquals(6, second.getItemCount());
        assertEquals(7, parts.getMoney());
        assertArrayEquals(new int[] {8, 9, 10}, parts.getReserveValues());
    }
}
