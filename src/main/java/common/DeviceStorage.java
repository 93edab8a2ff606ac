/*
 * Pairs the config store with the preference store, so callers get both from one object; both are
 * fixed at construction.
 */
package common;

/**
 * The device's stores.
 */
public final class DeviceStorage {
    private final ConfigStore configStore;
    private final o.PreferenceStore preferences;

    /**
     * Package-private, so only code in this package builds the pair.
     */
    DeviceStorage(ConfigStore configStore, o.PreferenceStore preferences) {
        this.configStore = configStore;
        this.preferences = preferences;
    }

    /** The app's preferences (the store that LocalDatabase reads). */
    public o.PreferenceStore getPreferences() {
        return preferences;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }
}
