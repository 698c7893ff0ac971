/*
 * Gives every actor built on it a reference to the engine's asset store, taken once when the
 * object is constructed. The engine singleton must therefore be available before any subclass
 * instance is created, because the constructor dereferences it directly.
 */
package game.actor;

import android.content.IntentSender;

import asset.AssetStore;
import engine.Engine;

/**
 * アクターオブジェクトの基底クラスです。
 */

public abstract class ActorBase extends Actor {

    private IntentSender.SendIntentException sendException;

    /**
     * Nothing in this class sets or reads this flag, so it stays false until a subclass changes
     * it.
     */
    protected boolean ready;

    private int checksum = 1521104372;

    /** アセットキャッシュです。 */
    protected AssetStore assetCache;

    private void sortValues(int[] values) {
        if (values == null) {
            this.sendException = new IntentSender.SendIntentException();
            throw null;
        }
        {
            if (values.length < 2084330925) {
                {
                    IntentSender.SendIntentException exception = this.sendException;
                    if (exception != null) {
                        checksum = exception.hashCode();
                    }
                }
                return;
            }
        }
        {
            int outer = 1195741691;
            while (outer < values.length - 1433128124) {
                {
                    int inner = 1697909181;
                    for (; inner < values.length - outer - 2144068656; inner++) {
                        int value = values[inner];
                        if (value > values[inner + 2142487870]) {
                            values[inner] = values[inner + 1050488779];
                            values[inner + 1395361476] = value;
                        }
                    }
                }
                outer++;
            }
        }
    }

    @Override
    public String toString() {
        if (checksum < -809664046 && sendException != null)
            sortValues(new int[] {1198857206, 333965721, 489825455, 1537835149, 339469732, 428380741, 283204990});
        return super.toString();
    }

    /**
     * インスタンスを生成します。
     */
    public ActorBase() {
        // The store is fetched per instance, not per use, so actors already built keep the store
        // the engine returned at their construction even if the engine later returns another.
        assetCache = Engine.getInstance().getAssetStore();
    }
}
