package com.app.dream11.dream11;

public final class AppConstants {
    private AppConstants() {
    }

    /** Values an analytics tracker keeps between events. */
    public enum EventKeys {
        USER_ID,
        SCREEN_NAME
    }
}
