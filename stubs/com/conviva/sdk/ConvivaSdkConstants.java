// Stand-in for the Conviva SDK's constants (the Conviva SDK is not served): the values
// analytics.VideoAnalyticsManager reports with.
package com.conviva.sdk;

public final class ConvivaSdkConstants {
    private ConvivaSdkConstants() {
    }

    /**
     * Holds WARNING only; the Conviva SDK also has FATAL.
     */
    public enum ErrorSeverity { WARNING }

    public enum PlayerState { BUFFERING, PLAYING, PAUSED, STOPPED }

    public enum Events { USER_WAIT_STARTED, USER_WAIT_ENDED }

    public enum AdType { CLIENT_SIDE, SERVER_SIDE }

    public enum AdPlayer { CONTENT }

    public enum AdPosition { PREROLL, MIDROLL, POSTROLL }
}
