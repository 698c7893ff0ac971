package app.core;

/**
 * A part of the game that receives its components, loads its data and tells the caller of load
 * when it is loaded.
 */
public abstract class Subsystem implements app.lifecycle.Disposable
{
    private app.loading.LoadCallback loadCallback;

    public abstract void setComponent(app.registry.ComponentKey key, Object component);

    /**
     * Keeps the callback that notifyLoaded calls. Subclasses call this before reading their data.
     */
    public void load(app.loading.LoadCallback callOnLoad)
    {
        loadCallback = callOnLoad;
    }

    protected void notifyLoaded(Subsystem subsystem)
    {
        if (loadCallback != null)
            loadCallback.onLoaded(subsystem);
    }
}
