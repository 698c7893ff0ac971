package app.core;

import app.lifecycle.Disposable;
import app.loading.LoadCallback;
import app.registry.ComponentKey;

/**
 * A part of the game that receives its components, loads its data and tells the caller of load
 * when it is loaded.
 */
public abstract class Subsystem implements Disposable
{
    private LoadCallback loadCallback;

    public abstract void setComponent(ComponentKey key, Object component);

    /**
     * Keeps the callback that notifyLoaded calls. Subclasses call this before reading their data.
     */
    public void load(LoadCallback callOnLoad)
    {
        loadCallback = callOnLoad;
    }

    protected void notifyLoaded(Subsystem subsystem)
    {
        if (loadCallback != null)
            loadCallback.onLoaded(subsystem);
    }
}
