/*
 * Pages through feed channels from the server with a cursor token. next() checks and sets the
 * loading flag under the instance lock, runs nextBlocking() on a new thread and passes the result
 * or error to the handler. nextBlocking() sends the list request, stores the returned cursor and
 * hasNext, and turns the channel JSON into cached FeedChannel objects. toJson() and copy() both
 * carry token and hasNext along with the params.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.channel.GetFeedChannelListRequest
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.FeedChannelListQueryParams
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import kotlin.concurrent.thread

public class FeedChannelListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: FeedChannelListQueryParams
) {

    /**
     * An empty token asks for the first page; each successful nextBlocking() call replaces it with
     * the server's "next" value.
     */
    internal var token: String = ""

    /**
     * Returns whether there are additional feed channels to retrieve.
     */
    public var hasNext: Boolean = true
        /**
         * Once false, next() answers with an empty list and sends no request.
         */
        internal set

    /**
     * Returns the `limit` value, which is the number of feed channels to be retrieved from a request.
     */
    public val limit: Int = params.limit

    /**
     * Returns whether empty feed channels are included in the results.
     */
    public val includeEmpty: Boolean = params.includeEmpty

    /**
     * Returns whether the query is currently loading feed channels.
     */
    public var isLoading: Boolean = false
        get() = synchronized(this) { field }
        /**
         * The getter locks on the query instance, the same monitor next() holds while it checks
         * and sets the flag.
         */
        private set

    internal fun toJson(): JsonElement {
        return JsonObject().apply {
            addProperty("token", token)
            addProperty("has_next", hasNext)
            add("params", params.toJson())
        }
    }

    /**
     * The params are copied through params.copy(), and token and hasNext are kept, so the new
     * query continues from the same cursor.
     */
    internal fun copy(params: FeedChannelListQueryParams = this.params): FeedChannelListQuery {
        return FeedChannelListQuery(context, channelManager, params.copy()).apply {
            token = this@FeedChannelListQuery.token
            hasNext = this@FeedChannelListQuery.hasNext
        }
    }

    public fun next(handler: FeedChannelsCallbackHandler) {
        // Checking and setting isLoading under one lock means two overlapping calls cannot both
        // start a request; the second gets SendbirdQueryInProgressException.
        synchronized(this) {
            if (isLoading) {
                runOnThreadOption(handler) {
                    val e = SendbirdQueryInProgressException()
                    Logger.w(e.message)
                    it.onResult(null, e)
                }
                return
            }

            if (!hasNext) {
                runOnThreadOption(handler) { it.onResult(emptyList(), null) }
                return
            }

            isLoading = true
            // isLoading is cleared before the handler runs, on both success and failure. Only
            // SendbirdException is caught here.
            thread {
                val channels = try {
                    nextBlocking().also {
                        isLoading = false
                    }
                } catch (e: SendbirdException) {
                    isLoading = false
                    runOnThreadOption(handler) { it.onResult(null, e) }
                    return@thread
                }
                runOnThreadOption(handler) { it.onResult(channels, null) }
            }
        }
    }

    internal fun nextBlocking(): List<FeedChannel> {
        Logger.dev(">> FeedChannelListQuery::nextBlocking()")
        val request = GetFeedChannelListRequest(
            token = token,
            limit = limit,
            includeEmpty = includeEmpty,
            currentUser = context.currentUser
        )

        // get() blocks the calling thread until the request queue has a response.
        return when (val result = context.requestQueue.send(request).get()) {
            is Response.Success -> {
                val json = result.value as JsonObject
                // If "next" is absent or empty, newToken is "", so hasNext becomes false and the
                // stored token is "".
                val newToken = json.getStringOrDefault("next", "")
                if (newToken.isEmpty()) hasNext = false
                token = newToken

                // A top-level "ts" is copied into every channel object; addIfNonNull leaves the
                // objects unchanged when it is absent.
                val ts = json.getLongOrNull("ts")
                // A missing "channels" array yields an empty list. Only results that are
                // FeedChannel instances are returned.
                json.getAsJsonObjectList("channels", emptyList())
                    .onEach { it.addIfNonNull("ts", ts) }
                    .let { jsonList ->
                        channelManager.channelCacheManager
                            .createChannels(type = ChannelType.FEED, jsonList = jsonList, hasMore = false, allowCurrentUserInjection = true)
                            .filterIsInstance<FeedChannel>()
                    }
            }
            is Response.Failure -> throw result.e
        }
    }

    /**
     * Returns false only when includeEmpty is false and the channel has no lastMessage; every
     * other case returns true.
     */
    public fun belongsTo(channel: FeedChannel): Boolean {
        // check empty state
        if (!includeEmpty && channel.lastMessage == null) {
            Logger.dev("++ Channel's empty state doesn't match")
            return false
        }
        return true
    }
}
