/*
 * Wraps executor submission, scheduling and shutdown so that a shut-down, terminated or rejecting
 * executor gives a null future instead of an exception. Each submit or schedule helper checks
 * isEnabled first and also catches any exception from the underlying call, returning null.
 * submitIfEnabledOrCall instead falls back to running the task on the calling thread. The shutdown
 * helpers stop the executor, then wait a bounded time and log, rather than throw, on timeout or
 * interruption.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.log.Logger

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * True only while the executor is neither shut down nor terminated; the disabled case is logged.
 */
internal val ExecutorService.isEnabled: Boolean
    get() {
        if (isShutdown || isTerminated) {
            Logger.dev("isEnabled $this: shutdown=$isShutdown, terminated=$isTerminated")
            return false
        }
        return !isShutdown && !isTerminated
    }

/**
 * The catch also covers a shutdown that lands between the isEnabled check and submit, when submit
 * throws RejectedExecutionException.
 */
internal fun <T> ExecutorService.submitIfEnabled(task: Callable<T?>): Future<T?>? {
    return try {
        if (isEnabled) {
            submit(task)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * A null result does not mean the task was skipped: null is returned whenever the task ran on the
 * caller's thread.
 */
internal fun <T> ExecutorService?.submitIfEnabledOrCall(task: Callable<T?>): Future<T?>? {
    return if (this == null) {
        // With no executor the task runs synchronously, and its exceptions reach the caller.
        task.call()
        null
    } else {
        var future: Future<T?>? = null
        try {
            if (this.isEnabled) {
                // executor service is available
                future = this.submit(task)
            } else {
                // executor service is shut down or terminated
                task.call()
            }
        } catch (e: Exception) {
            // submitting failed, so run the task on the calling thread
            task.call()
        }
        // Non-null only when the executor accepted the task.
        future
    }
}

/**
 * The runnable is dropped silently when the executor is disabled or rejects it.
 */
internal fun ExecutorService.executeIfEnabled(runnable: Runnable) {
    try {
        if (isEnabled) {
            execute(runnable)
        }
    } catch (e: Exception) {
        // no-op
    }
}

/**
 * The receiver may be null; a null or disabled scheduler yields null and the task never runs.
 */
internal fun <T> ScheduledExecutorService?.scheduleIfEnabled(
    task: Callable<T?>,
    delay: Long,
    unit: TimeUnit
): Future<T?>? {
    return try {
        if (this?.isEnabled == true) {
            schedule(task, delay, unit)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

internal fun <T> CancelableExecutorService.submitIfEnabled(task: Callable<T?>): Future<T?>? {
    return try {
        if (this.isEnabled) {
            submit(task)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * The returned future is the handle needed to cancel the repetition later.
 */
internal fun ScheduledExecutorService.scheduleAtFixedRateIfEnabled(
    task: Runnable,
    initialDelay: Long,
    period: Long,
    unit: TimeUnit
): ScheduledFuture<*>? {
    return try {
        if (isEnabled) {
            scheduleAtFixedRate(task, initialDelay, period, unit)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Already queued tasks still run, but the caller waits at most timeout ms (100 by default).
 */
internal fun ExecutorService.shutdownAndAwait(timeout: Long = 100) {
    shutdown()
    try {
        if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeout ms")
        }
    } catch (e: InterruptedException) {
        Logger.dev(e)
    }
}

/**
 * Returns the never-started tasks from shutdownNow, after waiting up to timeout ms for running
 * ones.
 */
internal fun ExecutorService.shutdownNowAndAwait(timeout: Long = 100) =
    shutdownNow().also {
        try {
            if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
                Logger.dev("Timeout elapsed before termination. timeout: $timeout ms")
            }
        } catch (e: InterruptedException) {
            Logger.dev(e)
        }
    }

/**
 * Submits a one-shot task to a fresh single-thread executor and shuts it down immediately after submit.
 */
internal fun <T> NamedExecutors.submitOnce(threadNamePrefix: String, call: Callable<T>): Future<T> {
    val executor = newSingleThreadExecutor(threadNamePrefix)
    val future = executor.submit(call)
    // shutdown still lets the submitted task finish, so the returned future completes.
    executor.shutdown()
    return future
}
