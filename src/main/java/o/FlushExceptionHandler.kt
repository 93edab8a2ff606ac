/*
 * Coroutine exception handler tied to one EventsMediator: any uncaught exception triggers
 * flushToPendingEventsDb and then reportFailure, and the exception itself is not inspected.
 */
package o

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FlushExceptionHandler(key: CoroutineExceptionHandler.Key,private val row:EventsMediator) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {


    override fun handleException(context: CoroutineContext, exception: Throwable) {
        row.flushToPendingEventsDb()
        row.reportFailure()
    }

}
