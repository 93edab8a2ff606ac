package common;

/**
 * The device's stores.
 */
public final class DeviceStorage {
    private final ConfigStore configStore;

    DeviceStorage(ConfigStore configStore) {
        this.configStore = configStore;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }
}
