/*
 * A static-only holder. Outside the package, the key is read only through its public getter.
 */
package common;

/**
 * Names of the entries that the device config holds for the app's services.
 */
public final class ConfigKeys {
    static final String SENDBIRD_APP_ID = "sendbird_app_id";

    private ConfigKeys() {
    }

    /** The chat service's application id. */
    public static String getSendbirdAppIdKey() {
        return SENDBIRD_APP_ID;
    }
}
