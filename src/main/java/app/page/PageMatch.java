package app.page;

/**
 * One step of a page group: the scene object it points at, the event type that completes it and
 * an optional named condition that must hold before it starts.
 */
public class PageMatch implements app.io.StreamReadable, app.lifecycle.Disposable
{
    private static final byte STATE_COMPLETE = 1;

    private app.page.PageManager owner;
    private app.page.PageGroup group;

    private short entityId;
    private int eventType;
    private app.page.Evaluator condition;

    private app.world.Entity entity;
    private byte state;

    public PageMatch(app.page.PageManager owner, app.page.PageGroup group)
    {
        this.owner = owner;
        this.group = group;
    }

    /**
     * Layout is the scene object id as a short, the completing event type as an int, then the
     * condition name as UTF (empty means none).
     */
    @Override
    public void read(java.io.DataInputStream dataInputStream) throws Exception
    {
        entityId = dataInputStream.readShort();
        eventType = dataInputStream.readInt();

        java.lang.String name = dataInputStream.readUTF();
        if (!name.equals(""))
            condition = owner.getCondition(name);
    }

    /**
     * Accepts the scene object with this step's id while the condition holds, and keeps it as
     * the step's entity. page is the group's index and count the step's index in it.
     */
    public boolean accepts(app.world.Entity entity, int page, int count)
    {
        if (!(entity instanceof scene.SceneObject) || ((scene.SceneObject) entity).getId() != entityId)
            return false;

        if (condition != null && !condition.test(entity, page, count))
            return false;

        this.entity = entity;
        return true;
    }

    public app.world.Entity getEntity()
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
    public void handle(app.base.Event event, app.sync.ChangeNotifier sync)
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

    public app.page.PageGroup getGroup()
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
