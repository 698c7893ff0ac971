/*
 * Keeps ints by string key in one private preferences file; getInt returns the given default when
 * a key is absent.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the page system, kept in the app's SharedPreferences.
 */
public class Storage
{
    private static final String NAME = "storage";

    private final SharedPreferences preferences;

    public Storage(Context context)
    {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue)
    {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value)
    {
        // apply updates memory at once and writes to disk in the background, so a following getInt
        // already sees the value.
        preferences.edit().putInt(key, value).apply();
    }
}
