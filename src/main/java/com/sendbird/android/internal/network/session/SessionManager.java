/*
 * Session manager contract that adds access to the current Session, a feed-session flag and a
 * handler setter to SessionInterface and EventListener.
 */
package com.sendbird.android.internal.network.session;

import com.sendbird.android.handler.SessionHandler;
import com.sendbird.android.internal.eventdispatcher.EventListener;
import com.sendbird.android.internal.main.SessionInterface;

public interface SessionManager extends SessionInterface, EventListener {
    Session getSession();

    boolean isFeedSession();

    void setSessionHandler(SessionHandler sessionHandler);

    final class DefaultImpls {
        public static boolean getHasSessionKey(SessionManager sessionManager) {
            return SessionInterface.DefaultImpls.getHasSessionKey((SessionInterface) sessionManager);
        }

        /**
         * Reports false when there is no session, otherwise the session's own feed flag.
         */
        public static boolean isFeedSession(SessionManager sessionManager) {
            Session session = sessionManager.getSession();
            return session != null && session.isFeedSession$sendbird_release();
        }
    }
}
