/* Stand-in for the Instabug SDK's WelcomeMessage (not resolvable here). */
package com.instabug.library.ui.onboarding;

public final class WelcomeMessage {
    private WelcomeMessage() {
    }

    public enum State {
        LIVE,
        DISABLED
    }
}
