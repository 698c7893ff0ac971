package com.app.core.banner.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The promotion's saved settings, kept in the app's default SharedPreferences.
 */
public class PrefStore {
    private final SharedPreferences prefs;

    public PrefStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void save(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
