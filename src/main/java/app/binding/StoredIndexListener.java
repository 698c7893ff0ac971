package app.binding;

/**
 * Named listener that stores the page id it receives under its name.
 */
public class StoredIndexListener implements app.page.IndexListener
{
    private app.data.Storage storage;
    private final String name;

    public StoredIndexListener(app.data.Storage storage, String name)
    {
        this.storage = storage;
        this.name = name;
    }

    @Override
    public void onIndex(int index)
    {
        storage.putInt(name, index);
    }

    @Override
    public void dispose()
    {
        storage = null;
    }
}
