@file:JvmName("ObservableInt\$1")

package o

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspends on a cancellable continuation that is never resumed.
 */
suspend fun Instrument(): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { uCont ->
        val asFlow = `ListChangeRegistry$ListChanges`<Nothing>(uCont.intercepted(), 1)
        // Cancellability is set before the result is read, so cancellation can end the wait.
        asFlow.initCancellability()
        asFlow.InstrumentAction()
    }
}

/**
 * Suspends for the given time; values of zero or less return at once, and Long.MAX_VALUE is never scheduled.
 */
suspend fun valueOf(j: Long) {
    if (j <= 0) {
        return
    }
    suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
        val asFlow = `ListChangeRegistry$ListChanges`<Unit>(uCont.intercepted(), 1)
        asFlow.initCancellability()
        if (j < Long.MAX_VALUE) {
            // Scheduling goes to the context's interceptor if it is an ObservableList, else to
            // ObservableFloat.values().
            asFlow.context.onError().values(j, asFlow)
        }
        asFlow.InstrumentAction()
    }
}

/**
 * Falls back when the interceptor is missing or not an ObservableList.
 */
fun CoroutineContext.onError(): ObservableList {
    return this.get(ContinuationInterceptor) as? ObservableList ?: ObservableFloat.values()
}

fun values(l: Long): Long {
    // Non-positive durations give 0; positive ones go through reportNewEdgeDrags.values with 1L.
    return if (convertBrIdToString.Instrument(l, convertBrIdToString.valueOf.values()) > 0) {
        reportNewEdgeDrags.values(convertBrIdToString.toMillis(l), 1L)
    } else 0L
}
