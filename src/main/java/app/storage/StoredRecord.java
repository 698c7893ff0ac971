package app.storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.io.StreamReadable;
import app.lifecycle.Disposable;
import core.NativeBridge;

/**
 * A record kept in a file of the app's data dir, named after its class with fileExtension().
 * save() writes it with write(); refresh() reads it back with read() when the file exists.
 */
public abstract class StoredRecord implements StreamReadable, Disposable
{
    private File file;

    public abstract void write(DataOutputStream dataOutputStream) throws Exception;

    protected abstract String fileExtension();

    private File getFile()
    {
        if (file == null)
            file = new File(NativeBridge.getDataPath() + getClass().getSimpleName() + fileExtension());
        return file;
    }

    public void save()
    {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(getFile())))
        {
            write(out);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void refresh()
    {
        if (!getFile().exists())
            return;

        try (DataInputStream in = new DataInputStream(new FileInputStream(getFile())))
        {
            read(in);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void dispose()
    {
        file = null;
    }
}
