/*
 * Exercises the script runner that the engine exposes once MainActivity has started. It covers
 * actors decoded from byte streams and run in sequence against a scene object, along with states,
 * flags, records, effects, replacement ids and the factories. setUp adds a fresh object with id 10
 * to the scene, and the helpers build actors by registry id from big-endian data and run them on
 * that object. run returns true when a result of 2 or a null actor ends the pass, and false
 * otherwise.
 */
package game.actor;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.actions.StartNode;
import app.codec.SecondaryFactory;
import app.helpers.DigestHelper;
import app.helpers.SequenceHelper;
import app.providers.VolumeProvider;
import app.scene.records.ColorTransformRecord;
import app.scene.records.ParamRecord;
import asset.AssetStore;
import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.MainActivity;
import engine.Engine;
import engine.Scene;
import param.GlobalParams;
import scene.SceneObject;
import session.Session;
import view.Window;

/** The script engine and the factories, with the engine as Bootstrap wires it. */
@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {
    private ScriptRunner runner;
    private Scene scene;
    private SceneObject obj;

    @Before
    public void setUp() {
        // The activity is built first so that the Engine singleton holds the runner and the scene
        // read on the next lines.
        Robolectric.buildActivity(MainActivity.class).setup();
        runner = Engine.getInstance().getScriptAddin();
        scene = Engine.getInstance().getScene();
        // The object has id 10 and sits at x 100, y 40; the spawn test derives its expected
        // coordinates from this position.
        obj = new SceneObject(scene, 10, 100, 40);
        scene.add(obj);
    }

    /** Big-endian bytes of the values: Byte, Short, Integer, Float or Boolean. */
    private static DataInputStream in(Object... values) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object v : values) {
            // Each value is written according to its boxed type, so callers must cast literals.
            // For example, (short) 5 writes two bytes while a bare 5 writes a four-byte int. Any
            // value that is not a Byte, Short, Integer or Float is cast to Boolean.
            if (v instanceof Byte) out.writeByte((Byte) v);
            else if (v instanceof Short) out.writeShort((Short) v);
            else if (v instanceof Integer) out.writeInt((Integer) v);
            else if (v instanceof Float) out.writeFloat((Float) v);
            else out.writeBoolean((Boolean) v);
        }
        return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    private Actor actor(int id, Object... data) throws Exception {
        Actor actor = runner.getRegistry().getActor(id);
        // read consumes the fields of the actor from the stream in the order that the actor
        // expects them.
        actor.read(in(data));
        return actor;
    }

    private Actor flag(int bit, boolean set) throws Exception {
        // Id 30 with object 10, the bit and its value; flag(5, true), for example, writes short
        // 10, byte 5 and boolean true.
        return actor(30, (short) 10, (byte) bit, set);
    }

    private Actor stat(int slot) throws Exception {
        // Id 29 with the slot and the int 1. After it runs, scene.accept(slot, obj) is true.
        return actor(29, (short) slot, 1);
    }

    private boolean run(Actor... actors) {
        obj.setActors(actors);
        // startContext binds the object as the current context; run then walks the actors that
        // were set on it.
        runner.startContext(obj);
        return runner.run();
    }

    @Test
    public void loadsAScriptAndWalksItsSteps() throws Exception {
        // 1 state of 2 steps: kind 0 if stat 1 {stat 2 = 1; set flag 3 of object 10},
        // kind 2 if stat 2 {set flag 40 of object 10}
        assertTrue(runner.isStarted());
        ActionState[] states = runner.loadActors("script_engine_test.bin");
        assertEquals(1, states.length);
        obj.setState(states[0]);
        scene.setStat(1, 1);
        obj.execute(runner);
        // 8 is 1 << 3, the flag that the first step set on object 10.
        assertEquals(8, obj.getFlags());
        assertFalse("reset at start", scene.accept(1, obj));
        assertEquals(1, obj.getIndex());
        obj.execute(runner);
        // Flag 40 lands in the extended flags as 1 << (40 - 32) = 256.
        assertEquals(256, obj.getExtendedFlags());
        assertEquals(2, obj.getIndex());
        obj.execute(runner);
        // After the last of the two steps, the index returns to 0.
        assertEquals(0, obj.getIndex());
    }

    @Test
    public void resultOnePausesAndTheNextRunResumesAfterIt() throws Exception {
        // Actor 26 in mode 1 returns 1, which pauses the pass. stat 1 has run and stat 2 has not,
        // and the bare run() resumes from the actor after the pause.
        assertFalse(run(stat(1), actor(26, (byte) 1), stat(2)));
        assertTrue(scene.accept(1, obj));
        assertFalse(scene.accept(2, obj));
        assertTrue(runner.run());
        assertTrue(scene.accept(2, obj));
    }

    @Test
    public void resultTwoOrANullActorEndsThePassAndReleasesTheContext() throws Exception {
        Actor end = new Actor() {
            public byte run(ExecutionContext context) { return 2; }
            public void read(DataInputStream in) { }
        };
        // Result 2 ends the pass, so run returns true and the object reports that it is finished.
        assertTrue(run(stat(1), end, stat(2)));
        assertTrue(obj.isFinished());
        // A null actor ends the pass in the same way: stat 3 runs and stat 4 does not.
        assertTrue(run(stat(3), null, stat(4)));
        assertFalse(scene.accept(2, obj) || scene.accept(4, obj));
        assertTrue(scene.accept(3, obj));
        // The context has been released, so calling run without a new startContext throws.
        assertThrows(NullPointerException.class, runner::run);
    }

    @Test
    public void kindsOneAndThreeAfterAMatchedStepAreSkipped() throws Exception {
        ActionState state = new ActionState(runner);
        // The stream holds a step count of 5. Each step then gives a kind byte, a stat short, an
        // actor count of 1 and actor id 30 with data that sets one flag, 0 to 4, of object 10.
        // Only the fourth step tests stat 9, which is never set.
        state.read(in((short) 5,
                (byte) 0, (short) 1, (short) 1, (short) 30, (short) 10, (byte) 0, true,
                (byte) 1, (short) 1, (short) 1, (short) 30, (short) 10, (byte) 1, true,
                (byte) 3, (short) 1, (short) 1, (short) 30, (short) 10, (byte) 2, true,
                (byte) 0, (short) 9, (short) 1, (short) 30, (short) 10, (byte) 3, true,
                (byte) 3, (short) 1, (short) 1, (short) 30, (short) 10, (byte) 4, true));
        obj.setState(state);
        for (int i = 0; i < 2; i++) {
            scene.setStat(1, 1);
            runner.executeContext(obj);
        }
        // 0b10001 means only flags 0 and 4 are set. Step 0 matched. Steps 1 and 2, of kinds 1 and
        // 3, were skipped because they followed it. Step 3 failed on stat 9, and step 4, a kind 3
        // that follows an unmatched step, ran.
        assertEquals(0b10001, obj.getFlags());
        assertEquals(2, state.getNodes()[2].state);
        // The index has moved past all five steps.
        assertEquals(5, obj.getIndex());
    }

    @Test
    public void flagRecordWrapsBitsOutOfRange() throws Exception {
        // The out-of-range bits end up as bit 31 of the flags for -1 and bit 6 of the extended
        // flags for 70. Bits 5 and 40 are set and then cleared, so they leave nothing behind.
        run(flag(-1, true), flag(70, true), flag(5, true), flag(5, false), flag(40, true), flag(40, false));
        assertEquals(1 << 31, obj.getFlags());
        assertEquals(1 << 6, obj.getExtendedFlags());
    }

    @Test
    public void recordsActOnSceneObjects() throws Exception {
        // Actor 49 gives object 10 tile 3, 4 with width 32. Actor 17 stores kind 7 and four
        // shorts, and the fourth is read back as ParamD. Actor 38 spawns object 11 offset by 8 and
        // -4 from object 10, giving 100 + 8 = 108 and 40 - 4 = 36.
        assertFalse(run(actor(49, (short) 10, (short) 3, (short) 4, (short) 32),
                actor(17, (byte) 7, (short) 1, (short) 2, (short) 3, (short) 4),
                actor(38, (short) 10, (short) 8, (short) -4, (byte) 0, (short) 11, (short) 0, (short) 0)));
        assertEquals(3, obj.getTileX());
        assertEquals(4, obj.getTileY());
        assertEquals(32, obj.getTileWidth());
        assertEquals(7, GlobalParams.getKind());
        assertEquals(4, GlobalParams.getParamD());
        SceneObject spawned = scene.getObject(11);
        assertEquals(108, spawned.getX());
        assertEquals(36, spawned.getY());
    }

    @Test
    public void scriptRecordSavesRecordsByMode() throws Exception {
        File dir = scene.getContext().getFilesDir();
        // Record slot 0 holds the single byte 42.
        scene.getRecordStore().setRecord(0, new byte[] {42});
        assertEquals(0, actor(26, (byte) 0).run(obj));
        // Mode 0 returns 0 and writes record 0 to a hidden file under the files directory, byte
        // for byte.
        assertArrayEquals(new byte[] {42}, Files.readAllBytes(new File(dir, ".Jdp7Odf").toPath()));
        // Mode 2 also returns 0 and writes a second hidden file.
        assertEquals(0, actor(26, (byte) 2).run(obj));
        assertTrue(new File(dir, ".rmBzugetm").exists());
        // Mode 1 returns 1, the pausing result.
        assertEquals(1, actor(26, (byte) 1).run(obj));
        assertEquals(0, actor(26, (byte) -3).run(obj));
        // Mode -3 also returns 0 and adds no file, so only the two dot files exist.
        assertEquals(2, dir.list((d, name) -> name.startsWith(".")).length);
    }

    @Test
    public void effectRecordsSwitchTheEffectAndPushValuesWhenOn() throws Exception {
        AssetStore store = Engine.getInstance().getAssetStore();
        // Actor 45 reads an on flag, a float, three colour bytes and five floats. The bytes -1, 2
        // and 3 pack as 0xff, 0x02, 0x03, giving 0xff0203, and the last float becomes the y shear.
        actor(45, true, 2f, (byte) -1, (byte) 2, (byte) 3, 4f, 5f, 6f, 7f, 8f).run(obj);
        assertTrue(store.colorEffect.isEnabled());
        assertEquals(0xff0203, store.colorEffect.getColor());
        assertEquals(8f, store.colorEffect.getShearY(), 0);
        // When the flag is false, only the flag is read and the effect is switched off.
        actor(45, false).run(obj);
        assertFalse(store.colorEffect.isEnabled());
        // Actor 41 reads the flag, four floats with rotation fourth, a depth float, an int layer
        // (the bare 5 writes four bytes) and an alpha float.
        actor(41, true, 1f, 2f, 3f, 4f, 4.5f, 5, 6f).run(obj);
        assertTrue(store.transformEffect.isEnabled());
        assertEquals(4f, store.transformEffect.getRotation(), 0);
        assertEquals(4.5f, store.transformEffect.getDepth(), 0);
        assertEquals(5, store.transformEffect.getLayer());
        assertEquals(6f, store.transformEffect.getAlpha(), 0);
    }

    @Test
    public void replacementIsASingleLookupForHandlers() {
        Session session = new Session();
        Window window = new Window();
        window.setVSpeed(3.5);
        window.setFlag(4);
        session.putWindow(9, window);
        // The runner belongs to the engine, so the table is cleared first to start from no
        // replacements.
        runner.clearReplaceActor();
        runner.addReplaceActor(5, 9);
        runner.addReplaceActor(9, 12);
        // Replacement is a single lookup, not a chain: 5 maps to 9 even though 9 maps to 12, and
        // an id with no entry maps to itself.
        assertEquals(9, runner.getReplaceActorID(5));
        assertEquals(7, runner.getReplaceActorID(7));
        EventHandler handler = runner.getRegistry().getAction(0);
        // Handler 0 replaces id 5 with 9 before it reads from the session. With selector 18 it
        // returns the vertical speed of window 9, 3.5; with 17 it returns NaN.
        assertEquals(3.5, handler.getSpeed(session, (short) 5, (byte) 5, (short) 18), 0);
        assertTrue(Double.isNaN(handler.getSpeed(session, (short) 5, (byte) 5, (short) 17)));
        assertEquals(1, handler.computeInt(session, (short) 5, (byte) 3, (short) 4));
        assertEquals(-6, handler.computeInt(session, (short) 77, (byte) 0, (short) -6));
        runner.removeReplaceActor(5);
        assertEquals(5, runner.getReplaceActorID(5));
        runner.clearReplaceActor();
        // Clearing also removes the entry from 9 to 12.
        assertEquals(9, runner.getReplaceActorID(9));
    }

    @Test
    public void factoriesCreateTheListedClassesByIdAndThrowOutOfRange() {
        ActorRegistry registry = runner.getRegistry();
        // Actor ids 0 to 55 and action ids 0 to 14 all exist; one past each end throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 56; i++) assertNotNull(registry.getActor(i));
        for (int i = 0; i < 15; i++) assertNotNull(registry.getAction(i));
        assertTrue(registry.getActor(17) instanceof ParamRecord);
        assertTrue(registry.getActor(45) instanceof ColorTransformRecord);
        assertTrue(registry.getAction(0) instanceof StartNode);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> registry.getActor(56));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> registry.getAction(15));
        SecondaryFactory services = new SecondaryFactory();
        // The secondary factory covers helpers 0 to 60 and providers 0 to 32.
        for (int i = 0; i < 61; i++) assertNotNull(services.createHelper(i));
        for (int i = 0; i < 33; i++) assertNotNull(services.createProvider(i));
        assertTrue(services.createHelper(21) instanceof DigestHelper);
        assertTrue(services.createHelper(51) instanceof SequenceHelper);
        assertTrue(services.createProvider(32) instanceof VolumeProvider);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> services.createHelper(61));
        services.dispose();
        registry.dispose();
        // Once disposed, both factories throw NullPointerException on lookup, so they must not be
        // used after dispose.
        assertThrows(NullPointerException.class, () -> services.createProvider(0));
        assertThrows(NullPointerException.class, () -> registry.getActor(0));
    }
}
