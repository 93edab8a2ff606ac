/*
 * Fetches member change logs from the server and applies them to locally cached group channels.
 * getMembersChangeLogs rejects a negative timestamp before any request. Otherwise it queues a
 * request for the current user, passes a successful JSON reply through
 * handleMembersChangeLogsResult and then reports to the handler, while failures go straight to the
 * handler. The parser builds User objects per changed channel, updates members of matching cached
 * group channels, upserts those channels and returns the deduplicated users with paging values.
 */
package com.sendbird.android.internal.user

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.MembersChangeLogsHandler
import com.sendbird.android.internal.caching.ChannelDataSourceImpl
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.user.GetMemberChangeLogsRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getJsonArrayOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonObjectOrNull
import com.sendbird.android.internal.utils.Response
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.user.MembersChangeLogsResult
import com.sendbird.android.user.User

internal class UserManager(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager
) {
    fun getMembersChangeLogs(
        tokenOrTimestamp: Either<String, Long>,
        handler: MembersChangeLogsHandler?
    ) {
        Logger.dev("getMemberChangelogs: $tokenOrTimestamp")
        // Only the timestamp form is range-checked, so a token is sent as is and a timestamp of 0
        // is accepted.
        if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0) {
            handler?.onResult(null, SendbirdInvalidArgumentsException("ts[${tokenOrTimestamp.value}] is not a valid value.").also { Logger.w(it.message) })
            return
        }

        val request = GetMemberChangeLogsRequest(tokenOrTimestamp, context.currentUser)
        // The handler runs from the request callback, and on success the channel cache is already
        // updated by the time the handler gets the result.
        context.requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> handleMembersChangeLogsResult(response.value).also { handler?.onResult(it, null) }
                is Response.Failure -> handler?.onResult(null, response.e)
            }
        }
    }

    private fun handleMembersChangeLogsResult(obj: JsonObject): MembersChangeLogsResult {
        val channelDataSource = channelManager.channelCacheManager.channelDataSource as ChannelDataSourceImpl
        val nextRequestMs = obj.getLongOrNull("next_request_ms")
        val hasMore = obj.getBooleanOrDefault("has_more", false)
        // Absent keys fall back to defaults: "next" becomes an empty string, has_more becomes
        // false, and next_request_ms stays null.
        val next = obj.getStringOrDefault("next", "")
        val changedChannelMembers = obj.getJsonArrayOrDefault("changed_channel_members", JsonArray())
            .mapNotNull { it.toJsonObjectOrNull() }
        val updatedMembers = mutableListOf<User>()
        val channelsToBeUpdated = mutableListOf<GroupChannel>()
        changedChannelMembers.forEach { changelog ->
            changelog.getAsJsonObjectListOrNull("changed_members")?.map { userChange ->
                User(context, userChange)
            }?.also { users ->
                updatedMembers.addAll(users)
                // Users are collected even when channel_url is missing, and only the channel
                // update is skipped for that entry.
                val channelUrl = changelog.getStringOrNull("channel_url") ?: return@also
                val channel = channelDataSource.channelCache[channelUrl]
                // Channels that are absent from the cache or are not group channels are left
                // untouched, so only cached group channels are upserted.
                if (channel is GroupChannel) {
                    channel.updateMembers(users)
                    channelsToBeUpdated.add(channel)
                }
            }
        }
        channelManager.channelCacheManager.upsertChannels(channelsToBeUpdated)
        // distinct uses User equality, so a user listed under two channels appears once only if
        // the two User objects compare equal.
        return MembersChangeLogsResult(updatedMembers.distinct(), hasMore, next, nextRequestMs)
    }
}
