package app.page;

import java.io.DataInputStream;

import app.base.Event;
import app.io.StreamReadable;
import app.lifecycle.Disposable;
import app.sync.ChangeNotifier;
import app.world.Entity;
import scene.SceneObject;

/**
 * One step of a page group: the scene object it points at, the event type that completes it and
 * an optional named condition that must hold before it starts.
 */
public class PageMatch implements StreamReadable, Disposable
{
    private static final byte STATE_COMPLETE = 1;

    private PageManager owner;
    private PageGroup group;

    private short entityId;
    private int eventType;
    private Evaluator condition;

    private Entity entity;
    private byte state;

    public PageMatch(PageManager owner, PageGroup group)
    {
        this.owner = owner;
        this.group = group;
    }

    /**
     * Layout is the scene object id as a short, the completing event type as an int, then the
     * condition name as UTF (empty means none).
     */
    @Override
    public void read(DataInputStream dataInputStream) throws Exception
    {
        entityId = dataInputStream.readShort();
        eventType = dataInputStream.readInt();

        String name = dataInputStream.readUTF();
        if (!name.equals(""))
            condition = owner.getCondition(name);
    }

    /**
     * Accepts the scene object with this step's id while the condition holds, and keeps it as
     * the step's entity. pageIndex is the group's index and stepIndex the step's index in it.
     */
    public boolean accepts(Entity entity, int pageIndex, int stepIndex)
    {
        if (!(entity instanceof SceneObject) || ((SceneObject) entity).getId() != entityId)
            return false;

        if (condition != null && !condition.test(entity, pageIndex, stepIndex))
            return false;

        this.entity = entity;
        return true;
    }

    public Entity getEntity()
    {
        return entity;
    }

    public boolean isComplete()
    {
        return state == STATE_COMPLETE;
    }

    /**
     * The step's event completes the step, reports the change and advances the group. Other events
     * are ignored.
     */
    public void handle(Event event, ChangeNotifier sync)
    {
        if (event.getType() == eventType)
        {
            state = STATE_COMPLETE;
            group.refresh();
            sync.notifyChanged();
        }
    }

    public void setState(byte state)
    {
        this.state = state;
    }

    public PageGroup getGroup()
    {
        return group;
    }

    @Override
    public void dispose()
    {
        owner = null;
        group = null;
        condition = null;
        entity = null;
    }
}
