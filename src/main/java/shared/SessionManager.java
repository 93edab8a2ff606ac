/*
 * Clears the stored session when its stored expiry time is in the past.
 */
package shared;

import common.ConfigStore;

/**
 * The user's login session kept on the device.
 */
public class SessionManager {
    static final String USER_SESSION = "user_session";
    static final String SESSION_EXPIRY = "session_expiry";

    private final ConfigStore store;

    public SessionManager(ConfigStore store) {
        this.store = store;
    }

    /** Drops a stored session whose expiry (epoch millis) has passed. */
    public void refreshSession() {
        long expiry;
        try {
            // A missing expiry reads as "0" and an unparseable one falls to 0, so either clears
            // the session.
            expiry = Long.parseLong(store.getString(SESSION_EXPIRY, "0"));
        } catch (NumberFormatException e) {
            expiry = 0;
        }
        if (expiry < System.currentTimeMillis()) {
            // Overwritten rather than removed, with the expiry left as it was, so every later
            // refresh clears it again.
            store.putString(USER_SESSION, "");
        }
    }
}
