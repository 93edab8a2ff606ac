/*
 * Under the mutex, moves every failQueue item into entries and empties failQueue.
 */
package o

import kotlinx.coroutines.sync.withLock

private suspend fun EventsMediator.mergeFailQueue() = mutex.withLock {
    if (failQueue.isNotEmpty()) {
        entries.addAll(failQueue)
        failQueue.clear()
    }
}
