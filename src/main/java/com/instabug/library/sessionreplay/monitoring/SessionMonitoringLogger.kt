/*
 * Keeps per-session replay monitoring counters in a mutable analytics object and saves a copy to
 * the data store after each recorded event. startSession creates the analytics and shutdown drops
 * it. Between those calls, recordLog, updateCounters, recordError and recordConfigurations change
 * it through mutateAnalytics. Outside them every change and store is skipped because analytics is
 * null. Flags are first filtered by the 0xA0 mask, then by the 0x80 bit for flag-specific effects.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.model.SessionLog
import com.instabug.library.util.extenstions.IbgLogger

internal class SessionMonitoringLogger(
    private val dataStore: SessionDataStore
) : MonitoringController {

    /**
     * Null before startSession and after shutdown.
     */
    private var analytics: MutableAnalytics? = null

    override fun startSession(sessionId: String) {
        IbgLogger.log("[Monitoring] Initializing logging controller", "IBG-SR")
        analytics = MutableAnalytics(sessionId)
    }

    override fun shutdown() {
        IbgLogger.log("[Monitoring] Shutting down logging controller", "IBG-SR")
        analytics = null
    }

    override fun recordLog(log: SessionLog, flag: Int) {
        // For example, 130 and 160 gives 128, so flag 130 passes, while flag 2 gives 0 and is
        // ignored.
        if (!isFlagSet(flag)) return
        addLogEntry(log)
        // Only flag 130 reaches the listener, so dropTotal grows only for that value.
        enqueueIfFlagSet(flag) { it.dropTotal++ }
        // Stores the result of copy() instead of the live object that later calls keep changing.
        analytics?.let { dataStore.store(it.copy()) }
    }

    override fun updateCounters(flag: Int) {
        if (!isFlagSet(flag)) return
        mutateAnalytics { it.mutationCount++ }
        enqueueIfFlagSet(flag) { it.dropRecent++ }
        analytics?.let { dataStore.store(it.copy()) }
    }

    override fun recordError(e: Throwable?) {
        if (e == null) return
        val sessionError = findSessionError(e)
        if (sessionError != null) {
            mutateAnalytics { it.entries.add(sessionError.toEntry()) }
        }

        analytics?.let { dataStore.store(it.copy()) }
    }

    override fun recordConfigurations(configurations: SessionConfigurations) {
        mutateAnalytics { it.entries.addAll(configurations.toEntries()) }
        analytics?.let { dataStore.store(it.copy()) }
    }


    /**
     * Any other log type leaves every counter unchanged.
     */
    private fun addLogEntry(log: SessionLog) = mutateAnalytics { analytics ->
        when (log.logType) {
            "IBG_LOG" -> analytics.ibgLogCount++
            "NETWORK_LOG" -> analytics.networkLogCount++
            "SCREENSHOT" -> analytics.screenshotCount++
            "USER_STEP" -> analytics.userStepCount++
        }
    }

    private fun enqueueIfFlagSet(flag: Int, listener: (MutableAnalytics) -> Unit) {
        if (!isLogFlagSet(flag)) return
        mutateAnalytics { analytics ->
            // Each of these flag values carries the 0x80 bit
            when (flag) {
                // Flags that lack the 0x80 bit, or that differ from these three values, change
                // nothing here.
                129 -> analytics.isConfigured = true
                130 -> listener(analytics)
                131 -> analytics.eventCount++
            }
        }
    }

    private fun mutateAnalytics(listener: (MutableAnalytics) -> Unit) {
        analytics?.let { listener(it) }
    }

    /**
     * Walks the whole cause chain and keeps the last SessionError it meets, so the deepest one
     * wins. If there is none, the cast returns null.
     */
    private fun findSessionError(e: Throwable): SessionError? {
        var cursor: Throwable? = e
        var result: Throwable? = e
        while (cursor != null) {
            if (cursor is SessionError) {
                result = cursor
            }
            cursor = cursor.cause
        }
        return result as? SessionError
    }

    // Bits (0x80 | 0x20) that enable monitoring for a flag
    private fun flagMask() = 160
    private fun isFlagSet(flag: Int) = flag and flagMask() > 0
    private fun isLogFlagSet(flag: Int) = flag and 0x80 > 0
}
