package game.actor;

import lifecycle.Disposable;

/**
 * アクターレジストリのインターフェースです。
 */
public interface ActorRegistry extends Disposable {

    /**
     * 指定されたIDのアクションノードを取得します。
     * @param id ID
     * @return アクションノード
     */
    ActionNode getAction(int id);

    /**
     * 指定されたIDのアクターを取得します。
     * @param id ID
     * @return アクター
     */
    Actor getActor(int id);
}
