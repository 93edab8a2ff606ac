/*
 * Builds a change-log page from a JSON response: updated messages, ids of deleted messages, the
 * has_more flag, the next token and the newest change timestamp across both lists.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.google.gson.JsonObject

internal data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    val latestUpdatedTs: Long
) {
    companion object {
        fun newInstance(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel,
            jsonObject: JsonObject
        ): MessageChangeLogsResult {
            // Starts at 0 and only grows via setIfBigger, so a response with no timestamps yields
            // 0.
            val latestUpdatedTs = AtomicLongEx(0)

            val updatedMessages = jsonObject.getAsJsonObjectList("updated", emptyList())
                .mapNotNull {
                    // Entries for which MessageFactory returns null are dropped, so
                    // updatedMessages can be shorter than the "updated" array.
                    MessageFactory.createMessage(
                        context, channelManager, it, channel.url, channel.channelType
                    )
                }
            updatedMessages.forEach {
                // Each message counts by the later of its two times, e.g. createdAt 100 with
                // updatedAt 0 contributes 100.
                latestUpdatedTs.setIfBigger(
                    maxOf(it.createdAt, it.updatedAt)
                )
            }

            val deletedMessages =
                jsonObject.getAsJsonObjectList("deleted", emptyList())
            deletedMessages.forEach {
                // Deleted entries without deleted_at leave the maximum unchanged; if updated
                // messages peak at 150 and a deletion has deleted_at 200, latestUpdatedTs becomes
                // 200.
                val deletedAt = it.getLongOrNull("deleted_at")
                deletedAt?.also { longDeletedAt ->
                    latestUpdatedTs.setIfBigger(longDeletedAt)
                }
            }
            // Entries lacking message_id are skipped, so deletedIds may hold fewer items than the
            // "deleted" array.
            val deletedIds =
                deletedMessages.mapNotNull { it.getLongOrNull("message_id") }

            // A missing has_more reads as false and a missing next token as an empty string.
            val hasMore =
                jsonObject.getBooleanOrDefault("has_more", false)

            val token = jsonObject.getStringOrDefault("next", "")

            return MessageChangeLogsResult(
                updatedMessages,
                deletedIds,
                hasMore,
                token,
                latestUpdatedTs.get()
            )
        }
    }
}
