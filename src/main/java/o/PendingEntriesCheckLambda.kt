/*
 * Under the mutex, writes to the pending events database only when entries is non-empty.
 */
package o

import kotlinx.coroutines.sync.withLock

private suspend fun EventsMediator.checkPendingEntries() = mutex.withLock {
    if (entries.isNotEmpty()) {
        this.flushToPendingEventsDb()
    }
}
