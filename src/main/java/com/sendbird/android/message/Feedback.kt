/*
 * Holds a feedback rating with an optional comment, and converts it to and from a JSON object with
 * id, rating and comment properties.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

data class Feedback internal constructor(
    val id: Long,
    val rating: FeedbackRating,
    val comment: String?
) {
    internal fun toJson() = JsonObject().also { json ->
        json.addProperty(NAME_ID, id)
        json.addProperty(NAME_RATING, rating.value)
        json.addIfNonNull(NAME_COMMENT, comment)
    }

    companion object {
        private const val NAME_ID = "id"
        private const val NAME_RATING = "rating"
        private const val NAME_COMMENT = "comment"

        /**
         * Returns null if id or rating is missing, or if FeedbackRating.from gives null for the
         * rating; a missing comment becomes null.
         */
        internal fun create(json: JsonObject): Feedback? = json.getLongOrNull(NAME_ID)?.let { id ->
            json.getStringOrNull(NAME_RATING)?.let { rating ->
                val feedbackRating = FeedbackRating.from(rating) ?: return null
                val comment = json.getStringOrNull(NAME_COMMENT)
                Feedback(id, feedbackRating, comment)
            }
        }
    }
}
