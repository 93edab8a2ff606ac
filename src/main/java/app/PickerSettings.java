/*
 * Eagerly created singleton: the single instance is built when the class loads and returned by
 * getInstance, and its authority string never changes.
 */
package app;

/**
 * Settings of the app's photo picking, held once for the whole process.
 */
public final class PickerSettings {
    private static final PickerSettings INSTANCE = new PickerSettings();

    // The authority of the FileProvider that the manifest declares for the app's shared files.
    private final String providerAuthority = "com.app.dream11Pro.provider";

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private PickerSettings() {
    }

    public static PickerSettings getInstance() {
        return INSTANCE;
    }

    /**
     * The FileProvider authority that camera output URIs are built with.
     */
    public String getProviderAuthority() {
        return providerAuthority;
    }
}
