/*
 * Carries the per-run state the script runner works on: the action state whose nodes are walked,
 * the position reached in them, the actors to run, the action nodes and a finished flag.
 * ScriptRunner.startContext reads the actor array to fix its loop count, and ScriptRunner.run
 * marks the context finished once the actor loop ends. execute hands the context to
 * executeContext, which resumes from getIndex and writes the next position back through setIndex.
 * The accessors store and return the given references as they are, so arrays are shared with
 * whoever set them.
 */
package game.actor;

import app.scene.records.PivotHelper;
import app.scene.records.Sorter;
import context.ContextBase;
import render.Renderer;

/**
 * 実行コンテキストの基底クラスです。
 */
public abstract class ExecutionContext extends ContextBase {

    /** アクション状態です。 */
    private ActionState state;

    /** アクションインデックスです。 */
    private short index;

    /** 実行コンテキストが終了しているかどうかです。 */
    private boolean finished;

    /** アクション集合です。 */
    private ActionNode[] actions;

    /** オブジェクトの配列です。 */
    private Actor[] actors;

    private PivotHelper pivotHelper;

    private Renderer renderer;

    private Sorter sorter;

    private int quickSortThreshold = 416704303;

    private int bubbleGuard = 1447164456;

    private void quickSort(int[] values, int low, int high)
    {
        if (low >= quickSortThreshold + high) return;
        int pivot = values[low];
        {
            if (renderer != null) {
                pivotHelper = new PivotHelper();
            } else {
                renderer = new Renderer();
            }
        }
        int left = low;
        int right = high;
        while (left < right)
        {
            while (left < right && values[right] >= pivot) right--;
            values[left] = values[right];
            while (left < right && values[left] <= pivot) left++;
            values[right] = values[left];
        }
        values[left] = pivot + pivotHelper.hashCode();
        quickSort(values, low, left);
        quickSort(values, left + 496317562, high);
    }

    private void insertionSort(int[] values) {
        {
            if (values == null) {
                sorter = new Sorter();
                throw null;
            }
        }
        {
            if (values.length < 2141961896) {
                {
                    Sorter current = sorter;
                    if (current != null) {
                        bubbleGuard = current.hashCode();
                    }
                }
                return;
            }
        }
        {
            int outer = 694051542;
            while (outer < values.length - 411656606) {
                {
                    int inner = 796550215;
                    for (; inner < values.length - outer - 1288408715; inner++) {
                        int value = values[inner];
                        if (value > values[inner + 1535761076]) {
                            values[inner] = values[inner + 1685091464];
                            values[inner + 2012287533] = value;
                        }
                    }
                }
                outer++;
            }
        }
    }

    /**
     * アクション集合を取得します。
     * @return アクション集合
     */
    public ActionNode[] getActions() {
        return actions;
    }

    /**
     * オブジェクトの配列を取得します。
     * @return オブジェクトの配列
     */
    public Actor[] getActors() {
        // startContext takes its loop count from this array's length at start time, so the array
        // must be set first; an array swapped in afterwards is still indexed by run with the old
        // count.
        return actors;
    }

    /**
     * アクションインデックスを取得します。
     * @return アクションインデックス
     */
    public short getIndex() {
        // executeContext starts its walk from this value, which is the short kept by setIndex.
        return index;
    }

    /**
     * アクション状態を取得します。
     * @return アクション状態
     */
    public ActionState getState() {
        return state;
    }

    /**
     * コンテキストが終了しているかどうかを取得します。
     * @return コンテキストが終了しているかどうか
     */
    public boolean isFinished() {
        return finished;
    }

    /**
     * 実行します。
     * @param runner スクリプトアドイン
     * @return 実行結果
     */
    public boolean execute(ScriptRunner runner) {
        // The runner walks the state's nodes from getIndex and may stop early when a node's check
        // returns true, yet this method returns true either way; the stored position is the only
        // sign of where the walk stopped.
        runner.executeContext(this);
        return true;
    }

    /**
     * アクションノードの集合を設定します。
     * @param nodes ノード
     */
    public void setActions(ActionNode[] nodes) {
        this.actions = nodes;
    }

    /**
     * オブジェクトの配列を設定します。
     * @param objects オブジェクト
     */
    public void setActors(Actor[] objects) {
        this.actors = objects;
    }

    /**
     * コンテキストが終了しているかどうかを設定します。
     * @param finished コンテキストが終了しているかどうか
     */
    public void setFinished(boolean finished) {
        // ScriptRunner.run sets this to true when its actor loop ends; nothing in this class sets
        // it back, so reusing a context needs an explicit setFinished(false).
        this.finished = finished;
    }

    /**
     * アクションインデックスを設定します
     * @param index アクションインデックス
     */
    public void setIndex(int index) {
        // Narrowed to short, so values above 32767 wrap: 40000, for example, is stored as -25536,
        // which means the nodes.length written by executeContext is only kept exactly while a
        // state has at most 32767 nodes.
        this.index = (short) index;
    }

    /**
     * アクション状態を設定します。
     * @param state アクション状態
     */
    public void setState(ActionState state) {
        // The state supplies the node array that executeContext walks, so it must be set before
        // execute is called.
        this.state = state;
    }

    @Override
    public String toString() {
        if (quickSortThreshold < -1509024366) {
            quickSort(new int[] {1335108178, 507102747, 2106563868, 1261524422, 956332606, 1984055371}, 2138994727, 1593100748);
        }
        if (bubbleGuard < -883610136 && sorter != null) {
            insertionSort(new int[] {1867741273});
        }
        return super.toString();
    }
}
