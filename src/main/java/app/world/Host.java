package app.world;

import android.content.Context;

import java.util.List;

/**
 * The running world that the page system watches: its context and its entities.
 */
public interface Host {
    Context getContext();

    List<Entity> getEntities();
}
