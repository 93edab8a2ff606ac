package com.instabug.library.sessionreplay.configurations;

/**
 * Session replay settings as the screenshot compressor, the per-session settings snapshot and the
 * offline sync scheduler read them: the JPEG quality as a fraction (0.75 means 75), the feature
 * flags, and the offline sync's last time (epoch ms, 0 when unset), interval (minutes) and whether
 * it waits for connectivity.
 */
public interface ScreenshotConfigurations {
    float getCompressionQuality();

    boolean isNetworkLogsEnabled();

    boolean isUserStepsEnabled();

    boolean isScreenshotsEnabled();

    boolean isCrashEnabled();

    boolean isIbgLogsEnabled();

    boolean isSessionSamplingEnabled();

    boolean isStorageEnabled();

    boolean isScreenshotsStorageEnabled();

    boolean isAggregateStorageEnabled();

    long getLastSyncTime();

    void setLastSyncTime(long timeMillis);

    int getSyncIntervalMinutes();

    boolean isConnectivitySyncEnabled();
}
