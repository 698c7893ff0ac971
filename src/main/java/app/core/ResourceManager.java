package app.core;

import app.game.GameContext;
import app.lifecycle.Disposable;
import app.message.MessageSender;
import app.resource.ResourcePack;

/**
 * Base of a game add-in that owns loaded resources: it takes messages, loads its data in
 * initialize, reports when it is loaded and releases everything in dispose.
 */
public abstract class ResourceManager implements Disposable {

    /** The pack that preloads this manager's assets; set by a subclass when a provider arrives. */
    protected ResourcePack resourcePack;
    private boolean loaded;

    public abstract void initialize(GameContext context);

    public abstract void onMessage(MessageSender from, Object msg);

    /**
     * Marks the given manager as loaded. Subclasses call it at the end of initialize, whether or
     * not all their data could be read.
     */
    protected void onLoaded(ResourceManager manager) {
        manager.loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public abstract void loadMLGs(int... ids);

    public abstract boolean loadAnimations(short... anims);

    public abstract boolean loadAnimations(boolean all, boolean bosses, short... ignored);

    public abstract boolean loadAnimation(short ani);

    public abstract boolean loadAnimation(short ani, boolean async, boolean background);
}
