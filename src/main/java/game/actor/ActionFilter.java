package game.actor;

/**
 * アクションフィルターのインターフェースです。
 */
public interface ActionFilter {

    /**
     * 条件を許可するかどうかを取得します。
     * @param condition 条件
     * @param context 実行コンテキスト
     * @return 条件を許可するかどうか
     */
    boolean accept(int condition, ExecutionContext context);
}
