package com.app.dream11.dream11;

public final class AppConstants {
    /** Bundle key of the screen or flow that opened a screen. */
    public static final String SOURCE = "source";

    private AppConstants() {
    }

    /** Values an analytics tracker keeps between events. */
    public enum EventKeys {
        USER_ID,
        SCREEN_NAME
    }
}
