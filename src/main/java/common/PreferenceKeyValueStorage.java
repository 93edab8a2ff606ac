/*
 * Backs KeyValueStorage with the SharedPreferences it is given. Each read maps to the matching
 * getter with the caller's default, and each write opens its own editor and commits it with apply.
 */
package common;

import android.content.SharedPreferences;

/**
 * The key-value store kept in one of the app's private preference files.
 */
public class PreferenceKeyValueStorage implements KeyValueStorage {
    private final SharedPreferences preferences;

    public PreferenceKeyValueStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // defaultValue is returned only when the key is missing; a key stored under another type
        // makes SharedPreferences throw ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public void clear() {
        // Removes every key in this preference file, not just this class's own keys.
        preferences.edit().clear().apply();
    }
}
