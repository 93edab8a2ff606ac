/*
 * A singleton. When the pending flag is set in the config store, it blanks the stored session and
 * then clears the flag.
 */
package common;

import com.app.dream11.dream11.DreamApplication;

/**
 * Finishes a logout that the last run could not complete: the stored session is dropped.
 */
public final class DefaultLogoutManager implements LogoutManager {
    public static final DefaultLogoutManager INSTANCE = new DefaultLogoutManager();

    static final String LOGOUT_PENDING = "logout_pending";
    static final String USER_SESSION = "user_session";

    private DefaultLogoutManager() {
    }

    @Override
    public void processPendingLogout() {
        ConfigStore store = DreamApplication.getInstance().getRemoteConfig();
        if (store.getBoolean(LOGOUT_PENDING, false)) {
            // The session is blanked before the flag is cleared, so an interruption between the
            // two steps only repeats the logout.
            store.putString(USER_SESSION, "");
            store.putBoolean(LOGOUT_PENDING, false);
        }
    }
}
