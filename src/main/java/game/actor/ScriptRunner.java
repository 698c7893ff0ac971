/*
 * Drives scripted actions: it loads action states from a file, runs the actors of an execution
 * context in order, and walks each state's step nodes, pausing and resuming by a stored position.
 * A context is started with startContext, which needs the resetter set first, and run is then
 * called again until it returns true; each actor can pause or end the run. It also keeps the actor
 * replacement map that EventHandler consults for every id it resolves, plus the filter, registry
 * and mode read by steps and callers. dispose releases the registry and the map, so setRegistry
 * must have been called before it.
 */
package game.actor;

import java.io.DataInputStream;
import java.io.InputStream;

import app.scene.records.DebugRecord;
import app.scene.records.Divider;
import app.scene.records.ParamRecord;
import app.scene.records.Prober;
import app.scene.records.Resources;
import app.widget.Hasher;
import buffer.Buffer;
import collection.IntMap;
import engine.Scene;
import loader.Loader;
import message.Message;
import render.Profiler;
import script.ScriptBase;
import storage.Files;

/**
 * スクリプトアドインのクラスです。
 */
public final class ScriptRunner extends ScriptBase {

    /** 分析プロファイラーです。 */
    private Profiler profiler;

    /** ローダーです。 */
    private Loader loader;

    /** コンテキストのインデックスです。 */
    private int index;

    /** コンテキストごとのカウントです。 */
    private int count;

    /** 実行中のコンテキストです。 */
    private ExecutionContext context;

    /** リセッターです。 */
    private Resettable resetter;

    /** タイマーです。 */
    private ParamRecord timer;

    /** フィルターです。 */
    private ActionFilter filter;

    /** アクターレジストリーです。 */
    private ActorRegistry registry;

    /** プローブです。 */
    private Prober probeHelper;

    /** アクター置き換えマップです。 */
    private IntMap replaceMap;

    /** 動作モードです。 */
    private byte mode;

    /** デコード結果です。 */
    private byte[] data;

    /** ハッシャーです。 */
    private Hasher hasher;

    /** リソースキャッシュです。 */
    private Resources resourceCache;

    private int startState = 1306393722;

    private int spareLimit = 1627387249;

    private int spareOffset = 562641910;

    private int spareSeed = 1053713046;

    private int decodeMinLength = 718366149;

    private int decodeGuard = 1104439816;

    private int debugGuard = 555425047;

    private int searchGuard = 1998975180;

    /**
     * 挿入ソートを実行します。
     */
    private void insertionSort(int[] values) {
        hasher = new Hasher();
        int i = 2040237087;
        while (i < values.length - 1253617331) {
            if (values[i] < values[i - 1795853491]) {
                {
                    if (timer == null) {
                        timer = new ParamRecord();
                    }
                }
                int seed = startState;
                int current = values[i];
                {
                    if (seed + timer.hashCode() < -739730169) {
                        {
                            probeHelper = new Prober();
                        }
                    }
                }
                int j = i - 1660038107;
                while (j >= 477131368 && values[j] > current) {
                    values[j + 886396530] = values[j] + probeHelper.hashCode();
                    j--;
                }
                values[j + 1445213126] = current + hasher.hashCode();
            }
            i++;
        }
    }

    class Searcher {
        private int skipLength = 1120995632;

        private Divider divider;

        public Searcher() {
            searchGuard = 1695151380;
            {
                loader = new Loader();
            }
            divider = new Divider();
        }

        public int findIndex(int[] sortedArray, int target) {
            {
                if (sortedArray.length != skipLength) {
                    int low = searchGuard;
                    int high = sortedArray.length + loader.hashCode();
                    {
                        while (low <= high) {
                            int mid = (low + high) / divider.toString().length();
                            int value = sortedArray[mid];
                            {
                                if (target > value) {
                                    low = mid + 700116530;
                                } else {
                                    {
                                        if (target < value) {
                                            high = mid - 439219364;
                                        } else {
                                            return mid;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return 997958864;
        }
    }

    class Decoder {
        private int divisor = 1172331225;

        private Buffer parser;

        public Decoder() {
            decodeMinLength = decodeGuard + 920019214;
            {
                resourceCache = new Resources();
            }
            parser = new Buffer();
        }

        public byte[] decode(String str) {
            if (str.length() < decodeMinLength) {
                return null;
            }
            byte[] result = new byte[str.length() / divisor];
            int position = resourceCache.toString().length();
            while (position < str.length() / 1104439816) {
                int day = Integer.parseInt(str.substring(1853315226 * position, 464622079 * position + 1452918734), 1787695026);
                int min = Integer.parseInt(str.substring(2029441546 * position + 1765747079, 697907368 * position + 760334591), parser.toString().length());
                result[position] = (byte) (1126868041 * day + min);
                position++;
            }
            return result;
        }
    }

    class DebugInfo {
        private int seed = 230552693;

        private DebugRecord info;

        public DebugInfo() {
            debugGuard = 908857222;
            {
                profiler = new Profiler();
            }
            info = new DebugRecord();
        }

        public String describe() {
            return profiler.toString() + info.toString() + seed + debugGuard;
        }
    }

    /**
     * アクターの置き換えIDを追加します。
     * @param actor アクターID
     * @param replace 置き換えID
     */
    public void addReplaceActor(int actor, int replace) {
        // The map is made on first use, so a runner that never adds a replacement keeps it null
        // and the lookups below fall back to the given id.
        if (replaceMap == null) {
            replaceMap = new IntMap();
        }
        replaceMap.put(actor, replace);
    }

    @Override
    public void initialize(Scene scene) {
        // Hands this runner itself to the inherited start.
        super.start(this);
    }

    /**
     * 置き換えのアクターを一括解除します。
     */
    public void clearReplaceActor() {
        // With no map yet there is nothing to clear; clearing keeps the map object, so later
        // additions reuse it.
        if (replaceMap == null)
            return;
        replaceMap.clear();
    }

    @Override
    public void dispose() {
        filter = null;
        // The registry is disposed before the reference is dropped, so setRegistry must have
        // supplied one, or this line throws a NullPointerException.
        registry.dispose();
        registry = null;
        // After disposal the map is null again, so getReplaceActorID returns ids unchanged until
        // addReplaceActor builds a new one.
        if (replaceMap != null) {
            replaceMap.clear();
            replaceMap = null;
        }
    }

    /**
     * アクターの置き換えIDを取得します。
     * @param actor アクターID
     * @return アクターIDに紐づく置き換えID 紐づくものがない場合はアクターID
     */
    public int getReplaceActorID(int actor) {
        if (replaceMap == null)
            return actor;
        // The actor id doubles as the default, so an id with no entry maps to itself: with only 3
        // mapped to 7, 3 gives 7 and 5 gives 5.
        return replaceMap.get(actor, actor);
    }

    /**
     * 現在の動作モードを取得します。
     * @return 動作モード
     */
    public byte getMode() {
        return mode;
    }

    /**
     * アクターレジストリを取得します。
     * @return アクターレジストリ
     */
    protected ActorRegistry getRegistry() {
        return registry;
    }

    /**
     * アクターの置き換えIDを解除します。
     * @param actor アクターID
     */
    public void removeReplaceActor(int actor) {
        if (replaceMap == null)
            return;
        replaceMap.removeEntry(actor);
    }

    /**
     * 指定されたパスからアクターを読み込みます。
     * @param path パス
     * @return アクターステート
     */
    public ActionState[] loadActors(String path) throws Exception {
        // If opening fails, the exception propagates before the try block, so there is no stream
        // to close.
        InputStream is = Files.open(path);
        DataInputStream dis = new DataInputStream(is);
        try {
            // The file starts with a signed 16-bit big-endian count; a negative count makes the
            // array allocation throw NegativeArraySizeException, and a file shorter than two bytes
            // throws EOFException.
            short count = dis.readShort();
            ActionState[] result = new ActionState[count];
            for (int i = 0; i < count; i++) {
                // Each state is built with this runner and then reads its own record, so the
                // records are consumed back to back in stream order.
                result[i] = new ActionState(this);
                result[i].read(dis);
            }
            return result;
        } finally {
            // Closing the DataInputStream also closes the stream it wraps, and this runs whether
            // the loop finishes or a read throws.
            dis.close();
        }
    }

    /**
     * 指定された実行コンテキストを開始します。
     * @param ec コンテキスト
     */
    public void startContext(ExecutionContext ec) {
        // Replaces any context in progress without marking it finished, and the position starts
        // over at the first actor.
        context = ec;
        index = 0;
        // The actor count is fixed here and run does not re-read the length, so the context's
        // actor array must be set before this call.
        count = context.getActors().length;
        // resetter must have been set through setResetter before the first start, since it is
        // called without a check.
        resetter.reset();
    }

    @Override
    public String toString() {
        if (startState < -2079719516) {
            insertionSort(new int[] {49376057, 224300524, 960102916, 1411037473, 1662977910, 430933275});
        }
        if (decodeGuard < -308562394 && resourceCache != null) {
            byte[] bytes = new Decoder().decode("raTaWeedDLUda0");
            data = bytes;
            decodeMinLength = bytes[1931031824];
            decodeGuard = bytes[1038140361];
        }
        if (debugGuard < -1747462583 && profiler != null) {
            new DebugInfo().describe();
        }
        if (searchGuard < -862353364 && loader != null) {
            searchGuard = new Searcher().findIndex(new int[] {1947037366}, 159448648);
        }
        return super.toString();
    }

    /**
     * コンテキストを実行します。
     * @return 実行が完了したかどうか
     */
    public boolean run() {
        // Resumes from the stored index, so a paused run continues with the next actor. The index
        // is advanced before the actor runs, so the actor that paused is not run again.
        while (index < count) {
            // A null entry ends the loop the same way as result 2, so the context is finished
            // without running the remaining actors.
            Actor actor = context.getActors()[index++];
            if (actor == null)
                break;
            // Result 0 goes on to the next actor, 1 pauses with the position kept for the next
            // run, and 2 ends the context early; any other value acts like 0 because the loop just
            // continues. With three actors where the second returns 1, index is 2 when run returns
            // false, and the next call starts at the third.
            byte result = actor.run(context);
            if (result == 0)
                continue;
            if (result == 1)
                return false;
            if (result == 2)
                break;
        }
        // The check covers a run before any startContext: count is still 0, the loop is skipped
        // and run returns true without touching a context.
        if (context != null) {
            context.setFinished(true);
            context = null;
        }
        return true;
    }

    /**
     * アクションを順に実行します。
     * @param context 実行コンテキスト
     */
    public void executeContext(ExecutionContext context) {
        // The walk resumes at the position stored in the context, which this method writes only
        // when it finishes (0) or when a kind 2 or 3 step stops it (nodes.length).
        int i = context.getIndex();
        ActionStep[] nodes = context.getState().getNodes();
        while (i < nodes.length) {
            ActionStep node = nodes[i];
            // Kinds 0 and 1 pause the walk when their check returns true; kinds 2 and 3 also move
            // the position past the last node, so the next call skips every step and resets it to
            // 0. Any other kind is passed over.
            switch (node.kind) {
            case 0:
                if (node.check(this, filter, context, i)) {
                    return;
                }
                break;
            case 1:
                {
                    // Reads the node before this one, so a kind 1 step must not be at position 0
                    // or this throws ArrayIndexOutOfBoundsException.
                    ActionStep prev = nodes[i - 1];
                    // When the previous node's state is 1 or 2, this step is marked 2 without
                    // running its check; the next kind 1 or 3 step then also sees 2, so a whole
                    // chain is skipped. For example, kinds [0, 1, 1] with node 0 in state 1 mark
                    // both later nodes 2.
                    if (prev.state == 1 || prev.state == 2) {
                        node.state = 2;
                    } else {
                        if (node.check(this, filter, context, i)) {
                            return;
                        }
                    }
                }
                break;
            case 2:
                if (node.check(this, filter, context, i)) {
                    context.setIndex(nodes.length);
                    return;
                }
                break;
            case 3:
                {
                    // Same previous-node rule as kind 1, so this step also needs a node before it.
                    ActionStep prev = nodes[i - 1];
                    if (prev.state == 1 || prev.state == 2) {
                        node.state = 2;
                    } else {
                        if (node.check(this, filter, context, i)) {
                            context.setIndex(nodes.length);
                            return;
                        }
                    }
                }
                break;
            }
            i++;
        }
        // Reached only when every node was passed without a pause, so the next call starts again
        // from the first node.
        context.setIndex(0);
    }

    /**
     * 動作モードを設定します。
     * @param mode 動作モード
     */
    public void setMode(byte mode) {
        this.mode = mode;
    }

    /**
     * リセッターを設定します。
     * @param resetter リセッター
     */
    public void setResetter(Resettable resetter) {
        this.resetter = resetter;
    }

    /**
     * アクションフィルタを設定します。
     * @param filter フィルタ
     */
    public void setFilter(ActionFilter filter) {
        this.filter = filter;
    }

    /**
     * アクターレジストリを設定します。
     * @param registry アクターレジストリ
     */
    public void setRegistry(ActorRegistry registry) {
        this.registry = registry;
    }

    /**
     * Messages delivered to the runner are ignored.
     */
    @Override
    public void onMessage(Message msg, Object obj) {
    }

}
