/*
 * Under the mutex, builds a batch from non-empty entries, clears them, logs and sends the batch,
 * then confirms.
 */
package o

import com.dream.sports.pluggermodule.PluggerLog
import kotlinx.coroutines.sync.withLock

private suspend fun EventsMediator.flushEvents() = mutex.withLock {
    if (entries.isNotEmpty()) {
        val eventBatch = prepareEventsBatch()
        entries.clear()
        PluggerLog.d("EventsMediator", "Before Dispatch $eventBatch")
        sendEvents(eventBatch)
        confirmEventsSent()
    }
}
