/*
 * Wraps one SharedPreferences as the typed getters and putters behind the app's remote-config
 * interface. Writes use apply, so they take effect in memory at once and reach disk later without
 * blocking the caller. Reads never fail on a missing key: each returns its default, and getObject
 * and getDouble also turn unreadable values into null or the default. getInstance and
 * getExperiments reach shared stores through the app's factories, not through this instance.
 */
package common;

import android.content.SharedPreferences;

/**
 * Remote and local configuration values of the device, kept in shared preferences.
 */
public class ConfigStore implements o.RemoteConfig {
    private final SharedPreferences preferences;

    public ConfigStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The device's config store. */
    public static ConfigStore getInstance() {
        // Looks up the device's store through the data holder on every call rather than keeping
        // one.
        return com.app.dream11.model.DataHolderFactory.getInstance().getProvider().getDevice().getStorage().getConfigStore();
    }

    /** The app's own settings that the balance screen is opened with. */
    public UserConfig getConfig() {
        // Returns a fresh UserConfig on each call; nothing from these preferences is put into it.
        return new UserConfig();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The device's Firebase push token, under the key the app's storage keeps it. */
    public void setPushToken(String token) {
        putString("fcm_token", token);
    }

    /** An unset key reads as an empty string. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /** The JSON stored under the key as the type; null when unset or not that JSON. */
    public <T> T getObject(String key, Class<T> type) {
        // A null default tells an unset key apart from a stored empty string.
        String json = preferences.getString(key, null);
        try {
            // Gson's JsonParseException covers both malformed text and text whose shape does not
            // fit the type.
            return json == null ? null : new com.google.gson.Gson().fromJson(json, type);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /** A double is kept as its text; a missing or unreadable one gives the default. */
    public double getDouble(String key, double defaultValue) {
        try {
            String text = preferences.getString(key, null);
            // Double.parseDouble accepts "1.5" or "1e3". Text such as "abc" throws
            // NumberFormatException, which gives the default.
            return text == null ? defaultValue : Double.parseDouble(text);
        } catch (NumberFormatException | ClassCastException e) {
            return defaultValue;
        }
    }

    /** The experiment client, which the features reach through the app's config. */
    public sdk.BaseExperimentClient getExperiments() {
        return com.app.dream11.core.factory.ServiceFactory.getInstance().getCoreServices().getExperimentModule().getClient();
    }
}
