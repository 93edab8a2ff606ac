/*
 * Queues tracked events as JSON strings and hands them to the sender in batches. A flush runs on
 * whichever thread triggers it: the tracking caller when the batch fills, or the single timer
 * thread. Every read or change of the list holds the queue's lock, but the sender runs outside it.
 */
package o

import android.content.Context
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * CustomDataTracker's event queue (its EventTracker): each tracked event is kept as one JSON
 * object, its name under "eventName" and its parameters beside it; the queue hands its events to
 * the sender as one batch once [setBatchSize] events are waiting, every [setFlushInterval] seconds
 * while started, and on [flush]. [persist] keeps the waiting events in the app's preferences, from
 * which [start] takes them back.
 */
class EventQueue(
    context: Context,
    private val crashReport: CrashReport,
    private val sender: (Collection<String>) -> Unit
) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val events = ArrayList<String>()
    private val timer = Executors.newSingleThreadScheduledExecutor()
    private var flushTask: ScheduledFuture<*>? = null
    private var batchSize = DEFAULT_BATCH_SIZE
    private var flushIntervalSeconds = DEFAULT_FLUSH_INTERVAL_SECONDS

    /** Takes back the persisted events and flushes on the interval. */
    @Synchronized
    fun start() {
        // The stored key is removed right after being read, so a second start does not take back
        // the same events again.
        preferences.getStringSet(KEY_EVENTS, null)?.let { events.addAll(it) }
        preferences.edit().remove(KEY_EVENTS).apply()
        if (flushTask == null) {
            // The interval is both the first delay and the gap between runs, so with the default
            // the first timed flush comes 30 seconds after start; a second start schedules nothing
            // new.
            flushTask = timer.scheduleWithFixedDelay({ flush() }, flushIntervalSeconds, flushIntervalSeconds, TimeUnit.SECONDS)
        }
    }

    fun track(name: String, params: Map<String, Any>) {
        val event = try {
            // The name is put last, so a parameter already called eventName is replaced by it; if
            // building the JSON throws, the event is reported and dropped.
            JSONObject(params).put(KEY_NAME, name).toString()
        } catch (e: Exception) {
            crashReport.logException(e)
            return
        }
        val full = synchronized(this) {
            events.add(event)
            events.size >= batchSize
        }
        // With the default size of 20, the twentieth waiting event flushes all twenty on the
        // tracking thread.
        if (full) flush()
    }

    /** Sends the waiting events as one batch; nothing is sent while none waits. */
    fun flush() {
        // Copying and clearing under the lock puts each event into exactly one batch, even when
        // the timer and a track flush at the same time.
        val batch = synchronized(this) { ArrayList(events).also { events.clear() } }
        if (batch.isEmpty()) return
        try {
            sender(batch)
        } catch (e: Exception) {
            // The batch has already left the queue, so a failed send is reported and the batch is
            // not sent again.
            crashReport.logException(e)
        }
    }

    /** Keeps the waiting events in the preferences, to be sent after the next start. */
    @Synchronized
    fun persist() {
        preferences.edit().putStringSet(KEY_EVENTS, HashSet(events)).apply()
    }

    @Synchronized
    fun setBatchSize(size: Int) {
        batchSize = size
    }

    /** Flushes every [seconds] from now on. */
    @Synchronized
    fun setFlushInterval(seconds: Long) {
        flushIntervalSeconds = seconds
        if (flushTask != null) {
            // Only a started queue is rescheduled; before start, the new interval is simply what
            // start will use. The seconds must be positive, since scheduleWithFixedDelay rejects a
            // delay of zero or less.
            flushTask?.cancel(false)
            flushTask = timer.scheduleWithFixedDelay({ flush() }, seconds, seconds, TimeUnit.SECONDS)
        }
    }

    companion object {
        const val DEFAULT_BATCH_SIZE = 20
        const val DEFAULT_FLUSH_INTERVAL_SECONDS = 30L
        const val KEY_NAME = "eventName"
        private const val PREFERENCES = "custom_data_tracker"
        private const val KEY_EVENTS = "events"
    }
}
