/*
 * Routes one event by destination under the mutex: IN_HOUSE goes through process, every other
 * destination gets its own copy keyed by name, and the callback hears about the map later.
 */
package o

import com.dream.sports.events.filters.EventDestinations
import com.dream.sports.events.IEventCallback
import com.dream.sports.pluggermodule.PluggerLog
import java.lang.ref.SoftReference
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun EventsMediator.processWithoutFilteringSuspend(
    scope: CoroutineScope,
    jobEvent: addRatio,
    eventCallback: SoftReference<IEventCallback>?
) {
    PluggerLog.d("EventsMediator", "processWithoutFiltering $jobEvent")
    mutex.withLock {
        val eventsToSendMap: HashMap<String, addRatio> = hashMapOf()
        jobEvent.destinations?.forEach {
            // Runs once per destination, so three destinations mean three checkRatio calls.
            checkRatio(jobEvent)
            // Identify In House events and process it
            if (it == EventDestinations.IN_HOUSE) {
                process(minimizeGoal(true, jobEvent))
            }

            if (it != EventDestinations.IN_HOUSE) {
                eventsToSendMap[it.name] = jobEvent.copy()
            }
        }

        // Launch returns at once, so notification happens after the lock is released; null
        // destinations still send an empty map.
        scope.launch(onItemRangeInserted.values()) { eventCallback?.notifyCallback(eventsToSendMap) }
    }
}
