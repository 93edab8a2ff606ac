/*
 * Takes a snapshot of ten Session Replay feature flags, nine read from a ScreenshotConfigurations
 * and one passed in, and turns each flag that is off into a string code. The flags are copied
 * once, so later changes to the source configurations do not affect an existing instance.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionreplay.configurations.ScreenshotConfigurations;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SessionConfigurations {

    private final boolean sessionReplayEnabled;
    private final boolean networkLogsEnabled;
    private final boolean userStepsEnabled;
    private final boolean screenshotsEnabled;
    private final boolean crashEnabled;
    private final boolean ibgLogsEnabled;
    private final boolean sessionSamplingEnabled;
    private final boolean storageEnabled;
    private final boolean screenshotsStorageEnabled;
    private final boolean aggregateStorageEnabled;

    /**
     * The configurations argument must not be null, because every flag is read from it
     * immediately.
     */
    public SessionConfigurations(
            ScreenshotConfigurations configurations,
            boolean sessionReplayEnabled
    ) {
        this.sessionReplayEnabled = sessionReplayEnabled;
        this.networkLogsEnabled = configurations.isNetworkLogsEnabled();
        this.userStepsEnabled = configurations.isUserStepsEnabled();
        this.screenshotsEnabled = configurations.isScreenshotsEnabled();
        this.crashEnabled = configurations.isCrashEnabled();
        this.ibgLogsEnabled = configurations.isIbgLogsEnabled();
        this.sessionSamplingEnabled = configurations.isSessionSamplingEnabled();
        this.storageEnabled = configurations.isStorageEnabled();
        this.screenshotsStorageEnabled = configurations.isScreenshotsStorageEnabled();
        this.aggregateStorageEnabled = configurations.isAggregateStorageEnabled();
    }

    // Each code is added when its flag is turned off.
    public Set<String> getEnabledFeatureCodes() {
        // The flags are checked in a fixed order and the codes kept in a LinkedHashSet, so the
        // result lists them in that order. For example, with only network logs and crash turned
        // off the result is 511 then 522; with every flag on it is empty.
        Set<String> features = new LinkedHashSet<>();

        if (!sessionReplayEnabled) {
            features.add("501");
        }
        if (!networkLogsEnabled) {
            features.add("511");
        }
        if (!userStepsEnabled) {
            features.add("512");
        }
        if (!screenshotsEnabled) {
            features.add("521");
        }
        if (!crashEnabled) {
            features.add("522");
        }
        if (!ibgLogsEnabled) {
            features.add("531");
        }
        if (!sessionSamplingEnabled) {
            features.add("532");
        }
        if (!storageEnabled) {
            features.add("541");
        }
        if (!screenshotsStorageEnabled) {
            features.add("542");
        }
        if (!aggregateStorageEnabled) {
            features.add("543");
        }

        // Callers get a read-only view, and any attempt to add to it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableSet(features);
    }
}
