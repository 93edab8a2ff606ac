/*
 * Holds one named event with a map of properties, where Gson reads eventName and params under
 * "props" and timeStampToAdd is marked transient. Two events are equal when eventId and eventName
 * both match.
 */
package com.dream.sports.events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventBody(
    @field:Expose
    @field:SerializedName("eventName")
    val eventName: String = "",
    @field:Expose
    @field:SerializedName("props")
    var params: Map<String, Any> = HashMap(),
    @Transient
    val timeStampToAdd: Long = 0L,
    val eventId : String
) :
    Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check rejects null and subclasses before the cast below.
        if (javaClass != other?.javaClass) return false

        return try {
            val otherObj = other as EventBody
            eventId == otherObj.eventId && eventName == otherObj.eventName
        } catch (e: Exception) {
            true
        }
    }

    override fun hashCode(): Int {
        // Hashing eventId alone keeps equal objects, which always share eventId, in the same hash
        // bucket.
        return eventId.hashCode()
    }
}
