/*
 * Provides the shared plumbing for action handling: at construction it takes the engine's script
 * runner and game database. Its helpers use the runner's actor replacement map to turn an actor id
 * into a window of the given session. computeInt and getSpeed both go through resolveActor, so any
 * replacement registered on the runner changes which window they read. It is a message listener
 * and a disposable, but its own dispose does nothing, leaving subclasses to override it.
 */
package game.actor;

import app.data.GameDatabase;
import app.scene.records.Pool;
import engine.Engine;
import helper.Helpers;
import lifecycle.Disposable;
import listener.MessageListener;
import session.Session;
import view.Window;

/**
 * 全てのアクション処理の基底クラスです。
 */

public abstract class EventHandler implements MessageListener, Disposable {

    /** スクリプトアドインです。 */
    protected ScriptRunner scriptAddin;

    /** ゲームデータアドインです。 */
    protected GameDatabase gameDataAddin;

    private Pool pool;

    private int sortGuard = 2017858467;

    private void sortValues(int[] values) {
        {
            if (values == null) {
                pool = new Pool();
                throw null;
            }
        }
        {
            if (values.length < 1642275982) {
                {
                    Pool current = pool;
                    if (current != null) {
                        sortGuard = current.hashCode();
                    }
                }
                return;
            }
        }
        {
            int outer = 349885200;
            while (outer < values.length - 1921835161) {
                {
                    int inner = 1817227283;
                    for (; inner < values.length - outer - 949212202; inner++) {
                        int value = values[inner];
                        if (value > values[inner + 954724601]) {
                            values[inner] = values[inner + 1128320888];
                            values[inner + 290208212] = value;
                        }
                    }
                }
                outer++;
            }
        }
    }

    /**
     * 置き換えIDを考慮してアクターを取得します。
     * @param session ゲームセッション
     * @param actor アクターID
     * @return アクター
     */
    protected Window resolveActor(Session session, int actor) {
        // The parameter is overwritten with the mapped id before the session lookup; with no entry
        // the runner returns the same id, so after addReplaceActor(3, 7) a call with 3 reads
        // window 7 while a call with 5 reads window 5.
        actor = scriptAddin.getReplaceActorID(actor);
        return session.getWindow(actor);
    }

    /**
     * 置き換えIDから実際の値を解決します。
     * @param replace 置き換えID
     * @return 実際の値
     */
    protected int resolveReplaceId(int replace) {
        // Same mapping as resolveActor but without the session lookup, for callers that need the
        // id itself.
        return scriptAddin.getReplaceActorID(replace);
    }

    /**
     * 整数の計算をします。
     * @param session ゲームセッション
     * @param actor アクターID
     * @param type 種別
     * @param param パラメータ
     * @return 計算された値
     */
    public int computeInt(Session session, short actor, byte type, short param) {
        // Special types skip the actor lookup entirely and pass a null window to the helper, so
        // the actor id has no effect for them; for other types the short id is widened to int and
        // mapped through the replacement table first.
        Window window = Helpers.isSpecial(type) ? null : this.resolveActor(session, actor);
        return Helpers.compute(window, type, param);
    }

    /**
     * 垂直速度を取得します。
     * @param session ゲームセッション
     * @param actor アクター
     * @param type 種別
     * @param param パラメータ
     * @return 垂直速度 対象外の場合はNaN
     */
    public double getSpeed(Session session, short actor, byte type, short param) {
        // Only the MOTION type with parameter 18 is answered; any other pair returns NaN without
        // resolving the actor, so callers must test the result with Double.isNaN, since NaN never
        // compares equal to itself.
        if (type != Helpers.MOTION || param != 18)
            return Double.NaN;
        return this.resolveActor(session, actor).getVSpeed();
    }

    /**
     * インスタンスを生成します。
     */
    public EventHandler() {
        // Both references come from the engine singleton, so the engine must be set up before any
        // handler is built; resolveActor and resolveReplaceId dereference scriptAddin without
        // checking it.
        scriptAddin = Engine.getInstance().getScriptAddin();
        gameDataAddin = Engine.getInstance().getGameDataAddin();
    }

    @Override
    public String toString() {
        if (sortGuard < -1474131366 && pool != null) {
            sortValues(new int[] {1409799243, 1074453444, 1526247060, 1666593124, 1854378441});
        }
        return super.toString();
    }

    /**
     * Nothing is released here; the runner and database references are left in place.
     */
    @Override
    public void dispose() {

    }
}
