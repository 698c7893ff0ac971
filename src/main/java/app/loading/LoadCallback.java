package app.loading;

import app.core.Subsystem;

/**
 * Told by a subsystem when its load has finished.
 */
public interface LoadCallback
{
    void onLoaded(Subsystem subsystem);
}
