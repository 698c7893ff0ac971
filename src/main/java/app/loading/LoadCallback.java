package app.loading;

/**
 * Told by a subsystem when its load has finished.
 */
public interface LoadCallback
{
    void onLoaded(app.core.Subsystem subsystem);
}
