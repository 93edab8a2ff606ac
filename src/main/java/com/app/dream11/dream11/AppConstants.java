/*
 * String keys shared across screens. HAPTIK_SDK_SOURCE_KEY is SOURCE itself, so changing SOURCE
 * also changes the key in the chatbot payload.
 */
package com.app.dream11.dream11;

public final class AppConstants {
    /** Bundle key of the screen or flow that opened a screen. */
    public static final String SOURCE = "source";

    /** Key of the source in the chatbot's launch payload. */
    public static final String HAPTIK_SDK_SOURCE_KEY = SOURCE;

    /** The social service's error codes after which a follow button keeps the status it stored (chosen). */
    public static final String SOCIAL_STATE_ERROR_CODE = "SOCIAL_STATE_ERROR";
    /**
     * Matched against the error code the social service returns; any other spelling will not keep
     * the stored status.
     */
    public static final String SOCIAL_SYNC_ERROR_CODE = "SOCIAL_SYNC_ERROR";

    private AppConstants() {
    }

    /** Values an analytics tracker keeps between events. */
    public enum EventKeys {
        USER_ID,
        SCREEN_NAME
    }
}
