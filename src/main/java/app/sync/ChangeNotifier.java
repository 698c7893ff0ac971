package app.sync;

import android.content.Context;
import android.content.Intent;

import app.lifecycle.Disposable;

/**
 * Tells the app, with a broadcast, that the current tutorial page has changed.
 */
public class ChangeNotifier implements Disposable
{
    public static final String ACTION_CHANGED = "app.sync.CHANGED";

    private Context context;

    public ChangeNotifier(Context context)
    {
        this.context = context;
    }

    public void notifyChanged()
    {
        context.sendBroadcast(new Intent(ACTION_CHANGED).setPackage(context.getPackageName()));
    }

    @Override
    public void dispose()
    {
        context = null;
    }
}
