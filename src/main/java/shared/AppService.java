package shared;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.ConfigStore;

/**
 * Feature flags of the app, read from the config store and kept until the next refresh.
 */
public class AppService {
    private final ConfigStore store;
    private final Map<String, Boolean> flags = new ConcurrentHashMap<>();

    public AppService(ConfigStore store) {
        this.store = store;
    }

    /** A flag that is not set is off. */
    public boolean isFeatureEnabled(String key) {
        Boolean enabled = flags.get(key);
        if (enabled == null) {
            enabled = store.getBoolean(key, false);
            flags.put(key, enabled);
        }
        return enabled;
    }

    /** The feature switch, under the name the features use. */
    public boolean isEnabled(String key) {
        return isFeatureEnabled(key);
    }

    public ConfigStore getConfig() {
        return store;
    }

    /** Drops the kept flags, so the next reads see the store. */
    public void refresh() {
        flags.clear();
    }

    /** A remote setting that is not set is off. */
    public boolean getBoolean(String key) {
        return store.getBoolean(key, false);
    }

    public long getLong(String key) {
        return store.getLong(key);
    }

    /** The remote settings under the names the features read them. */
    public boolean fetchRemoteConfigBoolean(String key) {
        return getBoolean(key);
    }

    public String fetchRemoteConfigString(String key) {
        return getString(key);
    }

    public long fetchRemoteConfigLong(String key) {
        return getLong(key);
    }

    public String getString(String key) {
        return store.getString(key);
    }

    /** A remote setting that is not set, or is not a number, is zero. */
    public double getDouble(String key) {
        try {
            return Double.parseDouble(store.getString(key, "0"));
        } catch (NumberFormatException | ClassCastException e) {
            return 0.0;
        }
    }

    /** The JSON object stored under the key, or the default when there is none. */
    public <T> T getMap(String key, Class<T> type, T defaultValue) {
        T value = store.getObject(key, type);
        return value != null ? value : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return store.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }

    public double getDouble(String key, double defaultValue) {
        return store.getDouble(key, defaultValue);
    }
}
