/*
 * Holds a Lazy SessionManager and hands back that same Lazy instance.
 */
package shared;

import dagger.Lazy;

public class SessionServices {
    private final Lazy<SessionManager> sessionManager;

    public SessionServices(Lazy<SessionManager> sessionManager) {
        this.sessionManager = sessionManager;
    }

    public Lazy<SessionManager> getSessionManager() {
        return sessionManager;
    }
}
