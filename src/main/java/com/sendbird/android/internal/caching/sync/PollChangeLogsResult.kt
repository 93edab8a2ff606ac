/*
 * Holds one page of poll change logs. The secondary constructor parses a response: "updated"
 * entries become Poll objects, "deleted" becomes a list of ids, and "next" and "has_more" are read
 * with the OrThrow helpers. latestUpdatedTs is derived from the updated polls.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsLongList
import com.sendbird.android.internal.utils.getBooleanOrThrow
import com.sendbird.android.internal.utils.getStringOrThrow
import com.sendbird.android.poll.Poll
import com.google.gson.JsonObject

internal class PollChangeLogsResult(
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<Long>,
    val token: String,
    val hasMore: Boolean
) {
    /**
     * Takes the largest updatedAt among updated polls, e.g. 30 and 70 give 70; with no updated
     * polls it is 0. In this class it is read only by toString.
     */
    private val latestUpdatedTs: Long = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0L

    /**
     * The "updated" and "deleted" arrays default to empty lists, while "next" and "has_more" use
     * the OrThrow readers.
     */
    constructor(context: SendbirdContext, response: JsonObject) : this(
        response.getAsJsonObjectList("updated", emptyList()).map { Poll.newInstance(context, it) },
        response.getAsLongList("deleted", emptyList()),
        response.getStringOrThrow("next"),
        response.getBooleanOrThrow("has_more")
    )

    /**
     * Includes the derived latestUpdatedTs alongside the four constructor values.
     */
    override fun toString(): String {
        return "PollChangeLogsResult{" +
            "updatedPolls=" + updatedPolls +
            ", deletedPollIds=" + deletedPollIds +
            ", token='" + token + '\''.toString() +
            ", hasMore=" + hasMore +
            ", latestUpdatedTs=" + latestUpdatedTs +
            '}'.toString()
    }
}
