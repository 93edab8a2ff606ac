package com.instabug.library.sessionreplay;

import com.instabug.library.sessionreplay.configurations.ScreenshotConfigurations;
import com.instabug.library.sessionreplay.model.SessionLog;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.extenstions.IbgLogger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * A storage controller implementation that applies disk quotas and cooldown periods to session logs and screenshots.
 *
 * This controller tracks various storage limits including:
 * - Total screenshot storage size per session
 * - Total log storage size per session
 * - Aggregate storage across all sessions
 * - Cooldown periods limiting how many logs are stored
 *
 * @param configurations The screenshot configurations containing storage limits and cooldown settings
 * @see SessionWriter Implemented interface defining storage controller operations
 */
public class StorageLimitController implements SessionWriter {
    private final ScreenshotConfigurations configurations;
    /**
     * Only awaitTask sets this; storing screenshots or logs never raises it here, so the aggregate
     * check uses the size read at the last awaitTask.
     */
    private long aggregateBytesCount;
    private long lastResetTime;
    private int screenshotCount;
    private long screenshotBytesCount;
    private long logBytesCount;
    /**
     * Storing is allowed only while this is true. It starts false, awaitTask sets it true and
     * flush sets it false, so every check returns 64 before the first awaitTask.
     */
    private boolean storageDisabled;

    /**
     * Initializes a new storage controller with the specified configurations.
     *
     * @param configurations The screenshot configurations containing storage limits and cooldown settings
     */
    public StorageLimitController(ScreenshotConfigurations configurations) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.configurations = configurations;
        // -1 makes the first elapsed check see a huge interval, so the first cooldown check starts
        // a new period.
        this.lastResetTime = -1;
    }

    /**
     * Checks if the controller is currently in a cooldown period.
     *
     * @return true if the number of entries stored in the current period reached the maximum allowed per cooldown period
     */
    private boolean isCoolingDown() {
        // With a maximum of 0 or less, every check reports cooldown.
        boolean cooling = this.configurations.getMaxScreenshotsPerCooldown() <= this.screenshotCount;
        if (cooling) {
            String str = "Logs/Screenshots storing is on cool down";
            String tag = "IBG-SR";
            IbgLogger.log(str, tag, false, 2, null);
        }
        return cooling;
    }

    /**
     * Determines if the cooldown period has elapsed since the last reset.
     *
     * @return true if the time since last reset reached the configured cooldown duration
     */
    private boolean isCooldownElapsed() {
        long elapsedMs = TimeUtils.currentTimeMillis() - this.lastResetTime;
        long cooldownDuration = TimeUnit.SECONDS.toMillis(this.configurations.getCooldownSeconds());
        // A cooldown of 0 seconds counts as elapsed on every check, so the counter resets each
        // time and cooldown then only applies when the maximum is 0 or less.
        return elapsedMs >= cooldownDuration;
    }

    /**
     * Checks cooldown status and resets period if elapsed.
     *
     * @return true if still in cooldown period, false if reset or not in cooldown
     */
    private boolean checkCooldown() {
        // The reset happens before the count is compared, so the first entry after a period ends
        // is allowed.
        if (isCooldownElapsed()) {
            resetCooldown();
        }
        return isCoolingDown();
    }

    /**
     * Verifies if the session has reached its maximum allowed log storage size.
     *
     * @return true if current log byte count reached configured maximum bytes per session
     */
    private boolean isLogLimitReached() {
        long maxBytes = toBytes(this.configurations.getMaxLogBytesPerSession());
        // The comparison is inclusive: a limit of 0 MB blocks all logs.
        boolean reached = this.logBytesCount >= maxBytes;
        if (reached) {
            String str = "Logs storing blocked (Max logs/session size reached)";
            String tag = "IBG-SR";
            IbgLogger.log(str, tag, false, 2, null);
        }
        return reached;
    }

    /**
     * Checks if the session has reached its screenshot storage limit.
     *
     * @return true if the current byte count reached configured bytes per session
     */
    private boolean isScreenshotLimitReached() {
        boolean reached = this.screenshotBytesCount >= toBytes(this.configurations.getMaxScreenshotBytesPerSession());
        if (reached) {
            String str = "Screenshots storing blocked (Max screenshots/session size reached)";
            String tag = "IBG-SR";
            IbgLogger.log(str, tag, false, 2, null);
        }
        return reached;
    }

    /**
     * Resets the cooldown period and the counter of entries stored in it.
     */
    private void resetCooldown() {
        this.lastResetTime = TimeUtils.currentTimeMillis();
        this.screenshotCount = 0;
    }

    /**
     * Resets the session counters, reads the aggregate size of stored data and enables storing.
     */
    @Override // com.instabug.library.sessionreplay.SessionWriter
    public void awaitTask(Future future) throws InterruptedException, ExecutionException {
        Intrinsics.checkNotNullParameter(future, "aggregateSize");
        // Counters are reset before blocking on the future; if get() throws, the flag below stays
        // false and storing stays off.
        this.lastResetTime = TimeUtils.currentTimeMillis();
        this.screenshotCount = 0;
        this.logBytesCount = 0;
        this.screenshotBytesCount = 0;
        Long aggregateSize = (Long) future.get();
        // A null size keeps the previous aggregate count.
        if (aggregateSize != null) {
            this.aggregateBytesCount = aggregateSize.longValue();
        }
        StringBuilder sb = new StringBuilder();
        // Integer division truncates: 5,767,168 bytes logs as 5MB.
        sb.append("== Aggregate bytes count -> ").append(this.aggregateBytesCount / 1048576).append("MB(s)");
        String str = sb.toString();
        String tag = "IBG-SR";
        IbgLogger.log(str, tag, false, 2, null);
        this.storageDisabled = true;
    }

    /**
     * Returns the storing status of a log: 64 when storing is off or the log type is disabled,
     * 129 when the aggregate limit is reached, 130 when the session log limit is reached,
     * 131 during cooldown and 32 when the log may be stored.
     */
    @Override // com.instabug.library.sessionreplay.SessionWriter
    public int countSnapshots(SessionLog log) {
        Intrinsics.checkNotNullParameter(log, "log");

        // Unknown log types give 64, the same status as storing off.
        var isEnabledType = this.storageDisabled && isLogTypeEnabled(log);
        if (!isEnabledType) return 64;


        // check aggregate first, then log limit, then cooldown
        if (isAggregateLimitReached()) return 129;
        if (isLogLimitReached()) return 130;
        // Reached only when both size checks pass, so a blocked log neither resets the period nor
        // starts a new one.
        if (checkCooldown()) return 131;

        return 32;

    }

    /**
     * Determines if the specified log type is currently enabled in the configuration.
     *
     * <p>Maps internal log types to their corresponding configuration flags:
     * - USER_STEP → User Steps
     * - NETWORK_LOG → Network Logs
     * - IBG_LOG → IBG Logs
     * - SCREENSHOT → Repro Steps
     *
     * @param log The log entry to check
     * @return true if the log type is enabled in configurations, false otherwise
     * @see SessionLog getLogType for log type identification
     */
    private boolean isLogTypeEnabled(SessionLog log) {
        var logType = log.getLogType();

        switch(logType) {
            case "USER_STEP":
                return configurations.isUserStepsEnabled();
            case "NETWORK_LOG":
                return configurations.isNetworkLogEnabled();
            case "IBG_LOG":
                return configurations.isIbgLogEnabled();
            case "SCREENSHOT":
                // Screenshot log entries use the repro steps flag here, while addSnapshot checks
                // the repro screenshots flag.
                return configurations.isReproStepsEnabled();
            default:
                return false;
        }
    }

    /**
     * Checks if screenshot capturing is enabled for a specific log entry.
     *
     * @param log The session log to check
     * @return true if the log is a screenshot entry and repro screenshot capture is enabled
     */
    private boolean isReproScreenshotEnabled(SessionLog log) {
        return Intrinsics.areEqual((Object)log.getLogType(), (Object)"SCREENSHOT") && this.configurations.isReproScreenshotsEnabled();
    }

    /**
     * Checks if the aggregate storage size limit has been reached.
     *
     * @return true if the current aggregate byte count reached the configured maximum
     */
    private boolean isAggregateLimitReached() {
        long maxBytes = toBytes(this.configurations.getMaxAggregateBytes());
        boolean reached = this.aggregateBytesCount >= maxBytes;
        if (reached) {
            String str = "Logs/Screenshots storing blocked (Max aggregate reached)";
            String tag = "IBG-SR";
            IbgLogger.log(str, tag, false, 2, null);
        }
        return reached;
    }

    /**
     * Stops storing until the next {@link #awaitTask(Future)} call.
     */
    @Override // com.instabug.library.sessionreplay.SessionWriter
    public void flush() {
        this.storageDisabled = false;
    }

    /**
     * Records a stored log entry of the given size in bytes.
     */
    @Override // com.instabug.library.sessionreplay.SessionWriter
    public void removeSnapshot(int size) {
        // Every entry recorded here raises the count that the cooldown compares against the
        // per-cooldown maximum.
        this.screenshotCount++;
        this.logBytesCount += size;
    }

    /**
     * Adds the size of a stored screenshot to the session's screenshot byte count.
     */
    @Override // com.instabug.library.sessionreplay.SessionWriter
    public void trimOlderThan(long snapshot) {
        this.screenshotBytesCount += snapshot;
    }

    /**
     * Returns the storing status of a screenshot: 64 when storing is off or repro screenshots are disabled,
     * 129 when the aggregate limit is reached, 130 when the session screenshot limit is reached
     * and 32 when the screenshot may be stored.
     */
    @Override // com.instabug.library.sessionreplay.SessionWriter
    public int addSnapshot(SessionLog log) {
        Intrinsics.checkNotNullParameter(log, "log");
        if (this.storageDisabled) {
            // Screenshots are not subject to cooldown; the aggregate limit is checked before the
            // session screenshot limit.
            return isReproScreenshotEnabled(log) ? isAggregateLimitReached() ? 129 : isScreenshotLimitReached() ? 130 : 32 : 64;
        }
        return 64;
    }

    /**
     * Converts megabytes to bytes.
     *
     * @param $this$toBytes The size in megabytes
     * @return The equivalent size in bytes
     */
    private long toBytes(float $this$toBytes) {
        // Rounds up to whole bytes: 0.5 MB gives 524,288 and 2.5 MB gives 2,621,440.
        long size = (long) Math.ceil($this$toBytes * 1024 * 1024);
        return size;
    }
}
