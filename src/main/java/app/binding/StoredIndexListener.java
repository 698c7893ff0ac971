package app.binding;

import app.data.Storage;
import app.page.IndexListener;

/**
 * Named listener that stores the page id it receives under its name.
 */
public class StoredIndexListener implements IndexListener
{
    private Storage storage;
    private final String name;

    public StoredIndexListener(Storage storage, String name)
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
