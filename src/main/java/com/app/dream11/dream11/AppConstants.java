package com.app.dream11.dream11;

public final class AppConstants {
    /** Bundle key of the screen or flow that opened a screen. */
    public static final String SOURCE = "source";

    /** Key of the screen that opened the support chatbot (the same "source" key). */
    public static final String HAPTIK_SDK_SOURCE_KEY = SOURCE;

    private AppConstants() {
    }

    /** Values an analytics tracker keeps between events. */
    public enum EventKeys {
        USER_ID,
        SCREEN_NAME
    }
}
