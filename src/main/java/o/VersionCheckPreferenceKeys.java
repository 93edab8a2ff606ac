/*
 * Holds string constants that name preference keys, with a private constructor so that no instance
 * exists.
 */
package o;

/**
 * Keys of the app's preferences that the version check keeps.
 */
public final class VersionCheckPreferenceKeys {
    /** Set once the split APK info event was sent (AppVersionFeature). */
    public static final String SPLIT_APK_INFO_EVENT_SENT = "split_apk_info_event_sent";

    private VersionCheckPreferenceKeys() {
    }
}
