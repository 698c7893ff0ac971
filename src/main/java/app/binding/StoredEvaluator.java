package app.binding;

import app.data.Storage;
import app.page.Evaluator;

/**
 * Named condition that holds while the value stored under its name is non-zero.
 */
public class StoredEvaluator implements Evaluator
{
    private Storage storage;
    private final String name;

    public StoredEvaluator(Storage storage, String name)
    {
        this.storage = storage;
        this.name = name;
    }

    @Override
    public boolean test(Object... arguments)
    {
        return storage.getInt(name, 0) != 0;
    }

    @Override
    public void dispose()
    {
        storage = null;
    }
}
