package game.actor;

/**
 * リセッターのインターフェースです。
 */
public interface Resettable {

    /**
     * リセットをします。
     */
    void reset();
}
