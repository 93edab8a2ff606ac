package common;

/**
 * The app's own settings kept on the device: the server it talks to.
 */
public final class AppRepository {
    static final String BASE_URL = "base_url";

    private final ConfigStore store;
    private volatile String baseUrl;

    AppRepository(ConfigStore store) {
        this.store = store;
    }

    /** Reads the stored values into memory. */
    public void preload() {
        baseUrl = store.getString(BASE_URL, "");
    }

    /** Reads them again when the store has changed since. */
    public void validate() {
        if (baseUrl == null || !baseUrl.equals(store.getString(BASE_URL, ""))) {
            preload();
        }
    }

    public boolean isStaging() {
        validate();
        return baseUrl.contains("staging");
    }
}
