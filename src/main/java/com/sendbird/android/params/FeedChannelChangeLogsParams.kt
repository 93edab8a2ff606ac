package com.sendbird.android.params

import com.sendbird.android.channel.query.FeedChannelListQuery

/**
 * Represents the parameters for retrieving the change logs for a [FeedChannel].
 *
 * @property includeEmpty Whether to retrieve [FeedChannel] instances that do not contain any messages.
 */
data class FeedChannelChangeLogsParams(
    var includeEmpty: Boolean = true,
) {
    /**
     * Only includeEmpty is held, so the data-class copy is a full copy.
     */
    fun clone(): FeedChannelChangeLogsParams = copy()

    companion object {
        @JvmStatic
        fun from(query: FeedChannelListQuery): FeedChannelChangeLogsParams {
            // Carries only the query's includeEmpty flag; no other query filter is kept.
            val includeEmpty = query.includeEmpty
            return FeedChannelChangeLogsParams(includeEmpty)
        }
    }
}
