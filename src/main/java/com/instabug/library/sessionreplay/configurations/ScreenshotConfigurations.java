package com.instabug.library.sessionreplay.configurations;

/**
 * Session replay settings as the screenshot compressor and the per-session settings snapshot
 * read them: the JPEG quality as a fraction (0.75 means 75) and the feature flags.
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
}
