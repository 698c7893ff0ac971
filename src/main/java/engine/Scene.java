package engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.world.Entity;
import app.world.Host;
import collection.IntMap;
import game.actor.ActionFilter;
import game.actor.ExecutionContext;
import game.actor.Resettable;
import scene.SceneObject;
import storage.RecordStore;

/**
 * The running scene: its scene objects, its stat slots and its record store. It is the script
 * runner's action filter (a condition holds when that stat slot is non-zero) and resetter (reset
 * clears the stats), and the page system's host.
 */
public class Scene implements ActionFilter, Resettable, Host {

    private final Context context;

    private final List<SceneObject> objects = new ArrayList<>();

    private final IntMap stats = new IntMap();

    private final RecordStore recordStore;

    public Scene(Context context) {
        this.context = context;
        recordStore = new RecordStore(context.getFilesDir());
    }

    /**
     * Adds a scene object.
     * @param object the object
     */
    public void add(SceneObject object) {
        objects.add(object);
    }

    /**
     * Finds a scene object by id.
     * @param id the id
     * @return the first object with that id, or null when there is none
     */
    public SceneObject getObject(int id) {
        for (SceneObject object : objects) {
            if (object.getId() == id) {
                return object;
            }
        }
        return null;
    }

    /**
     * Stores a value in a stat slot.
     * @param slot the slot
     * @param value the value
     */
    public void setStat(int slot, int value) {
        stats.put(slot, value);
    }

    public RecordStore getRecordStore() {
        return recordStore;
    }

    @Override
    public boolean accept(int condition, ExecutionContext context) {
        return stats.get(condition, 0) != 0;
    }

    @Override
    public void reset() {
        stats.clear();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public List<Entity> getEntities() {
        return Collections.unmodifiableList(objects);
    }
}
