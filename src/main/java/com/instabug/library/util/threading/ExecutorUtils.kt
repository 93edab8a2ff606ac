package com.instabug.library.util.threading

import com.instabug.library.apichecker.ReturnableRunnable
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

/**
 * Submits the provided [ReturnableRunnable] to this executor with a safe execution wrapper
 * and waits for its result.
 *
 * @param runnable [ReturnableRunnable]
 * @return [Any] returned value of the runnable, or null on failure
 */
fun ThreadPoolExecutor.executeReturnable(runnable: ReturnableRunnable): Any? = try {
    submit(Callable {
        // Exceptions from the runnable are caught inside, so get() sees a normal null result and
        // the ExecutionException branch is not reached by them.
        runSafely(runnable)
    }).get()
} catch (e: ExecutionException) {
    e.printStackTrace()
    null
} catch (e: InterruptedException) {
    e.printStackTrace()
    null
}

private fun runSafely(runnable: ReturnableRunnable): Any? {
    return try {
        runnable.run()
    } catch (e: Throwable) {
        e.defensiveLog()
        // OutOfMemoryError is reported separately in addition to the defensive log.
        if (e is OutOfMemoryError) {
            e.reportOOM()
        }
        null
    }
}
