/*
 * Turns a channel change-logs JSON response into a result object and updates the channel cache
 * along the way. The updated entries become group channels through the channel cache manager. The
 * URLs listed as deleted are removed from that cache. The paging flag and the next token are read
 * straight from the response.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.ChannelDataSource
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?,
) {
    companion object {
        @Throws(SendbirdException::class)
        fun newInstance(
            channelManager: ChannelManager,
            jsonObject: JsonObject,
        ): ChannelChangeLogsResult {
            // When the response has a top-level ts, it is copied onto every updated channel object
            // before the channels are created. When it is absent, the objects are passed on
            // unchanged.
            val ts = jsonObject.getLongOrNull("ts")

            val updated = jsonObject.getAsJsonObjectList("updated", emptyList()).apply {
                if (ts != null) forEach { it.addProperty("ts", ts) }
            }.let {
                try {
                    channelManager.channelCacheManager.createChannels(ChannelType.GROUP, it, false, true).filterIsInstance<GroupChannel>()
                } catch (e: SendbirdException) {
                    throw e
                }
            }

            // A missing "deleted" key gives an empty list, and that empty list is still passed to
            // deleteChannels.
            val deletedList = jsonObject.getAsStringList("deleted", emptyList())
            (channelManager.channelCacheManager as ChannelDataSource).deleteChannels(deletedList)

            // hasMore falls back to false when the key is absent, and token is null when "next" is
            // missing.
            return ChannelChangeLogsResult(
                updatedChannels = updated,
                deletedChannelUrls = deletedList,
                hasMore = jsonObject.getBooleanOrDefault("has_more", false),
                token = jsonObject.getStringOrNull("next"),
            )
        }
    }
}
