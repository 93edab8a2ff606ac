/* Stand-in for the Instabug SDK's entry class (com.instabug.library.Instabug; the served AAR's
 * sub-modules are not resolvable here). It records that the SDK was started and the user events
 * it is given, and sends nothing. */
package com.instabug.library;

import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import java.util.ArrayList;
import java.util.List;

public final class Instabug {
    private static boolean started;
    private static WelcomeMessage.State welcomeMessageState = WelcomeMessage.State.LIVE;
    private static final List<String> userEvents = new ArrayList<>();

    private Instabug() {
    }

    public static void start(String token, InstabugInvocationEvent... events) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void setWelcomeMessageState(WelcomeMessage.State state) {
        welcomeMessageState = state;
    }

    public static synchronized void logUserEvent(String name) {
        userEvents.add(name);
    }
}
