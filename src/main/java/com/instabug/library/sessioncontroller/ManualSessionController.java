/*
 * Gates the manual start and end of sessions. Each public static call first checks the enabled
 * flag from the session settings provider, then checks whether a session is running. When a check
 * fails it logs an error and returns; otherwise it updates the session core and notifies the v3
 * session manager. The singleton has no instance fields, so all state lives in those
 * collaborators.
 */
package com.instabug.library.sessioncontroller;

import com.instabug.library.SessionCore;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.v3Session.SessionStateChange;
import com.instabug.library.sessionV3.manager.SessionV3Manager;
import com.instabug.library.util.InstabugSDKLogger;

public final class ManualSessionController {
    public static final ManualSessionController INSTANCE;

    static {
        INSTANCE = new ManualSessionController();
    }

    private ManualSessionController() {
    }

    /**
     * The settings are fetched on every call rather than cached, so a change to the provider's
     * enabled flag applies to the next start or end call.
     */
    private final SessionControlSettings getSessionFeatures() {
        return SessionFeaturesHolder.getSessionFeaturesProvider();
    }

    private final SessionCore getSessionCore() {
        SessionCore sessionCore = SessionCore.getInstance();
        return sessionCore;
    }

    private final SessionV3Manager getSessionV3Manager() {
        return SessionV3Manager.INSTANCE;
    }

    public static final boolean isManualControlEnabled() {
        return INSTANCE.getSessionFeatures().isEnabled();
    }

    public static final void startSession() {
        if (!isManualControlEnabled()) {
            ManualSessionController.INSTANCE.logMessage("Manual session control feature is disabled, start a new session call is ignored!");
        } else if (InstabugCore.getRunningSession() != null) {
            ManualSessionController.INSTANCE.logMessage("Current session must end before starting a new one, start a new session call is ignored!");
        } else {
            ManualSessionController controller = ManualSessionController.INSTANCE;
            // The core is marked manual before the StartedChange built with true reaches the v3
            // manager; keep this order when editing.
            controller.getSessionCore().setManualSession(true);
            controller.getSessionV3Manager().notifyStateChange(new SessionStateChange.StartedChange(true));
        }
    }

    public static final void endSession() {
        if (!isManualControlEnabled()) {
            ManualSessionController.INSTANCE.logMessage("Manual session control feature is disabled, end a session call is ignored!");
        } else if (InstabugCore.getRunningSession() == null) {
            ManualSessionController.INSTANCE.logMessage("There is no running session to end, end a session call is ignored!");
        } else {
            ManualSessionController controller = ManualSessionController.INSTANCE;
            // The core finishes the session first, then the v3 manager receives an EndedChange
            // that carries no arguments.
            controller.getSessionCore().finishSession();
            controller.getSessionV3Manager().notifyStateChange(new SessionStateChange.EndedChange());
        }
    }

    /**
     * Every rejected call ends here at error level under the IBG-Core tag; nothing is thrown back
     * to the caller.
     */
    private final void logMessage(String str) {
        InstabugSDKLogger.e("IBG-Core", str);
    }
}
