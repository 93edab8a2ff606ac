/*
 * Wraps an array of analytics events so that Gson writes them under the JSON key "batch", and
 * gives equality, hashing and a string form based on the array's contents.
 */
package common

import com.google.gson.annotations.SerializedName

class EventBatch(events: Array<out AnalyticsEvent> = emptyArray<AnalyticsEvent>()) {
    @field:SerializedName("batch")
    private val events: Array<out AnalyticsEvent>

    init {
        this.events = events
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventBatch

        // The arrays are compared element by element, so two batches holding equal events in the
        // same order are equal.
        if (!events.contentEquals(other.events)) return false

        return true
    }

    override fun hashCode(): Int {
        return events.contentHashCode()
    }

    override fun toString(): String {
        return "EventBatch(events=${events.contentToString()})"
    }
}
