/*
 * Wraps one private preferences file in a process-wide singleton with typed getters, putters and
 * removal. A single Editor is created in the constructor and reused by every write. Each write
 * calls apply, so the disk write happens in the background while reads from the same
 * SharedPreferences see the new value at once.
 */
package com.dranetia.kotdisplay.data.local;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {
    private static final String PREF_NAME = "app_preferences";
    private static SharedPreferencesManager instance;
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;

    private SharedPreferencesManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * The first call creates the instance from the application context; later calls ignore the
     * context they pass.
     */
    public static synchronized SharedPreferencesManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesManager(context.getApplicationContext());
        }
        return instance;
    }

    public void putString(String key, String value) {
        // Each put is applied on its own, so several puts make several separate apply calls rather
        // than one batch.
        editor.putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        // Returns defaultValue when the key is absent.
        return sharedPreferences.getString(key, defaultValue);
    }
    /**
     * Save a boolean value
     */
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    /**
     * Get a boolean value
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Save an integer value
     */
    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    /**
     * Get an integer value
     */
    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * Remove a key
     */
    public void remove(String key) {
        editor.remove(key).apply();
    }

    /**
     * Clear all stored preferences
     */
    public void clearAll() {
        // On apply, clear removes every key in this preferences file, not just the keys this
        // class's callers set.
        editor.clear().apply();
    }
}
