/*
 * Counts successful and failed network requests into a DiagnosticsSnapshot that holds the current
 * day's counts and a set of reported totals, and saves that snapshot to a cache. loadFromCache
 * must run first: until it loads a snapshot, diagnostics stays null and request events and reports
 * do nothing. Request events, loading and timed saves run as tasks under one tag on the ordered
 * executor, and they share requestCount, timeoutFuture and diagnostics. A save happens on the
 * fifth request since the last save, ten seconds after the latest request, or when the SDK signals
 * that the session finished. reportDiagnostics calls the callback on the main-thread executor when
 * failures reach 70% of the totals, then sets the totals to zero.
 */
package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.networkDiagnostics.caching.DiagnosticsCache
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigProvider
import com.instabug.library.networkDiagnostics.model.DiagnosticsSnapshot
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCallback
import com.instabug.library.networkDiagnostics.model.RequestCounts
import com.instabug.library.networkDiagnostics.model.RequestTotals
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.DateConstants
import com.instabug.library.util.DateFormatter
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class NetworkDiagnosticsManagerImpl(
    private val executor: OrderedExecutorService,
    private val configurationProvider: NetworkDiagnosticsConfigProvider,
    private val cachingManager: DiagnosticsCache,
    private val scheduledExecutor: ScheduledExecutorService,
    private val mainThreadExecutor: Executor
) : NetworkDiagnosticsManager {

    /**
     * Requests counted since the last cache save; dumpToCache resets it to zero only after it
     * saves.
     */
    private var requestCount = 0
    /**
     * The one pending timed dump, if any; it is cancelled before a new one is scheduled.
     */
    private var timeoutFuture: ScheduledFuture<*>? = null
    /**
     * Stays null until loadFromCache runs with the feature enabled.
     */
    private var diagnostics: DiagnosticsSnapshot? = null
    private var eventSubscription: IBGDisposable? = null

    companion object {
        /**
         * Failed share of total requests that triggers the callback, for example 7 failed of 10
         * gives 0.7, which triggers it.
         */
        private const val THRESHOLD = 0.7f
        private const val DIAGNOSTICS_CACHE_TIME_OUT = 10000L
        private const val LOG_TAG = "IBG-Core"
        private const val EXECUTOR_TAG = "NetworkDiagnostics"
    }

    override fun loadFromCache() {
        runOnExecutor {
            if (configurationProvider.networkDiagnosticsEnabled) {
                InstabugSDKLogger.v(
                    LOG_TAG,
                    "Loading cached network diagnostics"
                )

                // resetDiagnostics runs after the load, so a snapshot left from an earlier day
                // rolls over before any new counts are added.
                diagnostics = cachingManager.load()
                subscribeToSdkEvents()
                resetDiagnostics()
            }
        }
    }

    fun subscribeToSdkEvents() {
        eventSubscription = IBGCoreEventSubscriber.subscribe(::handleSDKCoreEvents)
    }

    override fun onRequestSucceeded() {
        runOnExecutor {
            if (configurationProvider.networkDiagnosticsEnabled) {
                diagnostics?.let {
                    // The request is counted only when a snapshot exists, so events that arrive
                    // before loading are lost.
                    requestCount++
                    diagnostics = it.copy(
                        counts = it.counts.copy(
                            succeeded = it.counts.succeeded + 1
                        )
                    )
                    InstabugSDKLogger.d(
                        LOG_TAG,
                        "ND: Number of succeeded requests increased: ${diagnostics?.counts}"
                    )
                    checkRequestThreshold()
                }
            }
        }
    }

    override fun onRequestFailed() {
        runOnExecutor {
            if (configurationProvider.networkDiagnosticsEnabled) {
                diagnostics?.let {
                    requestCount++
                    diagnostics = it.copy(
                        counts = it.counts.copy(
                            failed = it.counts.failed + 1
                        )
                    )
                    InstabugSDKLogger.d(
                        LOG_TAG,
                        "ND: Number of failed requests increased: ${diagnostics?.counts}"
                    )
                    checkRequestThreshold()
                }
            }
        }
    }

    /**
     * Unlike the counting methods, this runs on the caller's thread and not on the ordered
     * executor.
     */
    override fun reportDiagnostics(callback: NetworkDiagnosticsCallback) {
        diagnostics?.let { diagnostic ->
            val total = RequestTotals.total(diagnostic.totals)
            // If the total is 10 and 8 of them failed, 0.8 is at least the threshold, so the
            // callback fires with the totals date formatted as dd-MM-yyyy.
            if (isFailureRateExceeded(total, diagnostic.totals.failed)) {
                val dateString = DateFormatter.format(diagnostic.totals.date, "dd-MM-yyyy")
                InstabugSDKLogger.v(
                    LOG_TAG,
                    "Calling NetworkDiagnosticsCallback with: Date \"s1\", Total requests count \"s2\", And failed requests count \"s3\""
                        .replace(""""s1"""", dateString)
                        .replace(""""s2"""", total.toString())
                        .replace(""""s3"""", diagnostic.totals.failed.toString())
                )
                // The callback receives the values captured from this snapshot. The reset below
                // does not change them.
                mainThreadExecutor.execute {
                    callback.onReady(
                        dateString,
                        total,
                        diagnostic.totals.failed
                    )
                }
                // The totals are zeroed so the same figures are not reported twice. The totals
                // date is kept.
                diagnostics =
                    diagnostic.copy(totals = diagnostic.totals.copy(succeeded = 0, failed = 0))
            }
        }
    }

    fun onSessionEnded(isCrashedSession: Boolean) {
        InstabugSDKLogger.v(LOG_TAG, "Session ended. Dumping network diagnostics to cache")
        InstabugSDKLogger.d(LOG_TAG, "ND: $diagnostics")
        val cancelTimerAndDump = {
            cancelTimer()
            dumpToCache()
        }
        // A crashed session saves at once on the calling thread instead of waiting behind tasks
        // already queued on the executor.
        if (isCrashedSession) {
            cancelTimerAndDump()
        } else {
            runOnExecutor { cancelTimerAndDump() }
        }
    }

    override fun clearCache() {
        cachingManager.clearCache()
    }

    private fun handleSDKCoreEvents(event: IBGSdkCoreEvent) {
        // Other core events are ignored.
        if (event == IBGSdkCoreEvent.V3Session.V3SessionFinished) {
            onSessionEnded(SettingsManager.getInstance().isCrashedSession)
        }
    }

    fun scheduleTimedDump() {
        timeoutFuture = scheduledExecutor.schedule({
            // The timer task moves onto the ordered executor, so the timed save does not run at
            // the same time as counting.
            runOnExecutor {
                InstabugSDKLogger.v(
                    LOG_TAG,
                    "Network diagnostics timed dumping to cache"
                )
                InstabugSDKLogger.d(
                    LOG_TAG,
                    "ND: $diagnostics"
                )
                dumpToCache()
            }
        }, DIAGNOSTICS_CACHE_TIME_OUT, TimeUnit.MILLISECONDS)
    }

    private fun checkRequestThreshold() {
        // Each request restarts the timer. After 3 requests and then no more, the save happens 10
        // seconds after the third request.
        cancelTimer()
        // On the fifth request since the last save, the snapshot is saved at once and no timer is
        // scheduled.
        if (requestCount >= 5) {
            InstabugSDKLogger.v(LOG_TAG, "Request count threshold reached. Dumping network diagnostics to cache")
            InstabugSDKLogger.d(LOG_TAG, "ND: $diagnostics")
            dumpToCache()
        } else {
            scheduleTimedDump()
        }
    }

    private fun cancelTimer() {
        // Passing false lets a save that is already running finish.
        timeoutFuture?.cancel(false)
        timeoutFuture = null
    }

    private fun dumpToCache() {
        // Skips the save when no request has been counted since the last one.
        if (requestCount > 0) {
            diagnostics?.let {
                cachingManager.save(it)
                resetRequestCount()
            }
        }
    }

    // On a new day, the current counts become the reported totals and counting starts over.
    private fun resetDiagnostics() {
        diagnostics?.let {
            if (it.counts.date != DateConstants.todayKey()) {
                // Yesterday's counts become the totals and counting starts from a fresh
                // RequestCounts. In this class, this rollover happens only during loadFromCache.
                diagnostics = DiagnosticsSnapshot(counts = RequestCounts(), totals = it.counts)
            }
        }
    }

    private fun isFailureRateExceeded(total: Int, failed: Int) =
        total > 0 && failed.toFloat() / total >= THRESHOLD

    private fun resetRequestCount() {
        requestCount = 0
    }

    private fun runOnExecutor(runnable: Runnable) {
        executor.execute(EXECUTOR_TAG, runnable)
    }
}
