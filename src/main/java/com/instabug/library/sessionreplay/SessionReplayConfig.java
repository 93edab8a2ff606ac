/*
 * Holds the session replay settings as constant pairs, each coupling a key string with a seeded
 * value. The pairs are built once in the static initializer, and each getter returns the same
 * shared Pair object. Boolean, Integer, Long, Float and String values are mixed, so a reader must
 * unbox the second element with the type it was seeded with.
 */
package com.instabug.library.sessionreplay;

import kotlin.Pair;

import kotlin.TuplesKt;

public final class SessionReplayConfig {
    public static final SessionReplayConfig INSTANCE;
    private static final Pair dependSyncV3Flag;
    private static final Pair enabledFlag;
    private static final Pair instabugLogFlag;
    private static final Pair instabugLogLimitFlag;
    private static final Pair lastSyncTimeFlag;
    private static final Pair maxLogsFlag;
    private static final Pair maxSdkMbFlag;
    private static final Pair maxSessionMbFlag;
    private static final Pair maxSessionScreenshotsMbFlag;
    private static final Pair monitoringAvailableFlag;
    private static final Pair networkFlag;
    private static final Pair networkLimitFlag;
    private static final Pair samplingRateFlag;
    private static final Pair screenshotsCompressionFlag;
    private static final Pair screenshotsFlag;
    private static final Pair sessionLinkFlag;
    private static final Pair syncIntervalFlag;
    private static final Pair userStepsFlag;

    static {
        // The instance is assigned before the pairs, but every field is set before class
        // initialization ends, so no getter can observe a missing pair.
        SessionReplayConfig sessionReplayConfig = new SessionReplayConfig();
        INSTANCE = sessionReplayConfig;
        // false seeds only the enabled pair.
        Boolean bool = Boolean.FALSE;
        enabledFlag = TuplesKt.to("session_replay_enabled", bool);
        syncIntervalFlag = TuplesKt.to("session_replay_sync_interval", 360);
        // The last-sync value is a Long 0, unlike the sync interval 360 just above, which is boxed
        // as an Integer.
        lastSyncTimeFlag = TuplesKt.to("session_replay_last_sync_time", 0L);
        // true seeds six pairs: network, log, user steps, screenshots, depend sync v3 and
        // monitoring available.
        Boolean bool2 = Boolean.TRUE;
        networkFlag = TuplesKt.to("session_replay_network", bool2);
        networkLimitFlag = TuplesKt.to("session_replay_network_limit", 10240);
        instabugLogFlag = TuplesKt.to("session_replay_instabug_log", bool2);
        // The same boxed 500 seeds both the log limit pair and the max logs pair.
        Integer num = 500;
        instabugLogLimitFlag = TuplesKt.to("session_replay_instabug_log_limit", num);
        userStepsFlag = TuplesKt.to("session_replay_user_steps", bool2);
        screenshotsFlag = TuplesKt.to("session_replay_screenshots", bool2);
        // Compression 0.25 and the three megabyte pairs (50, 15 and 2) are Floats; 360, 10240, 500
        // and 30 are Integers.
        screenshotsCompressionFlag = TuplesKt.to("session_replay_screenshots_compression", 0.25f);
        maxSdkMbFlag = TuplesKt.to("session_replay_max_sdk_mb", 50.0f);
        maxLogsFlag = TuplesKt.to("session_replay_max_logs", num);
        samplingRateFlag = TuplesKt.to("session_replay_sampling_rate", 30);
        maxSessionMbFlag = TuplesKt.to("session_replay_max_session_mb", 15.0f);
        maxSessionScreenshotsMbFlag = TuplesKt.to("session_replay_max_session_screenshots_mb", 2.0f);
        dependSyncV3Flag = TuplesKt.to("depend_sync_v3", bool2);
        monitoringAvailableFlag = TuplesKt.to("session_replay_monitoring_available", bool2);
        // The session link pair carries the string broken_link rather than a boolean.
        sessionLinkFlag = TuplesKt.to("sr_session_link", "broken_link");
    }

    private SessionReplayConfig() {
    }

    /**
     * Pair is immutable, so handing out the stored object lets no caller alter the seeded key or
     * value.
     */
    public final Pair getDependSyncV3() {
        return dependSyncV3Flag;
    }

    public final Pair getInstabugLogLimit() {
        return instabugLogLimitFlag;
    }

    public final Pair getMaxSessionScreenshotsMb() {
        return maxSessionScreenshotsMbFlag;
    }

    public final Pair getMaxSessionMb() {
        return maxSessionMbFlag;
    }

    public final Pair getMonitoringAvailable() {
        return monitoringAvailableFlag;
    }

    public final Pair getNetworkLimit() {
        return networkLimitFlag;
    }

    public final Pair getScreenshotsCompression() {
        return screenshotsCompressionFlag;
    }

    public final Pair getScreenshots() {
        return screenshotsFlag;
    }

    public final Pair getSessionLink() {
        return sessionLinkFlag;
    }

    public final Pair getEnabled() {
        return enabledFlag;
    }

    public final Pair getInstabugLog() {
        return instabugLogFlag;
    }

    public final Pair getLastSyncTime() {
        return lastSyncTimeFlag;
    }

    public final Pair getMaxLogs() {
        return maxLogsFlag;
    }

    public final Pair getMaxSdkMb() {
        return maxSdkMbFlag;
    }

    public final Pair getNetwork() {
        return networkFlag;
    }

    public final Pair getSamplingRate() {
        return samplingRateFlag;
    }

    public final Pair getSyncInterval() {
        return syncIntervalFlag;
    }

    public final Pair getUserSteps() {
        return userStepsFlag;
    }
}
