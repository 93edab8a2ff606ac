/*
 * Pages through a channel's pinned messages. Each next call sends one GetPinnedMessageListRequest
 * with the cursor token from the previous response. handleNextResponse then stores the new cursor,
 * converts the returned entries and passes them to the handler. The isLoading flag is checked and
 * set under the query's lock in next, and cleared when the response is handled. hasNext starts
 * true and becomes false once a response has no next cursor; after that, next reports an empty
 * list without sending a request.
 */
package com.sendbird.android.message.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PinnedMessagesHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.message.GetPinnedMessageListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.PinnedMessage
import com.sendbird.android.params.PinnedMessageListQueryParams
import com.sendbird.android.params.common.MessagePayloadParams
import com.google.gson.JsonObject

/**
 * A query class for retrieving a list of [PinnedMessage] instances for a given channel.
 */
public class PinnedMessageListQuery(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    params: PinnedMessageListQueryParams
) {
    public val channelType: ChannelType = params.channelType
    public val channelUrl: String = params.channelUrl
    public val messagePayloadParams: MessagePayloadParams? = params.messagePayloadParams
        get() = field?.copy()
    public val includePollDetails: Boolean? = params.includePollDetails
    public val limit: Int? = params.limit
    public var hasNext: Boolean = true
        private set
    /**
     * Empty before the first request; each successful response overwrites it with that response's
     * next value.
     */
    private var token: String = ""
    /**
     * The getter synchronizes on the query itself, the same monitor that next locks.
     */
    @get:Synchronized
    public var isLoading: Boolean = false
        private set

    /**
     * Retrieves the next set of [PinnedMessage]s in the list. You can check if any more messages can be retrieved by calling [hasNext].
     *
     * @param handler The callback notifying the result of the next function. It result in an exception if there is still an ongoing call to the next function.
     * @see hasNext
     */
    public fun next(handler: PinnedMessagesHandler) {
        // The checks and the setting of isLoading run under one lock, so two threads calling next
        // at once cannot both see isLoading false and both send a request.
        synchronized(this) {
            if (channelType == ChannelType.OPEN) {
                // Checked before isLoading and hasNext, so an open channel always gets error
                // 800111, whatever the paging state.
                runOnThreadOption(handler) { it.onResult(null, SendbirdException("OpenChannel is not supported from PinnedMessageListQuery", 800111)) }
            } else if (isLoading) {
                runOnThreadOption(handler) { it.onResult(null, SendbirdException("Query in progress.", 800170)) }
            } else if (!hasNext) {
                // Reached only after a response came back without a next cursor. The handler gets
                // an empty list and a null error, and no request is sent.
                runOnThreadOption(handler) { it.onResult(listOf(), null) }
            } else {
                isLoading = true
                // Passes the current token, which is empty on the first call.
                val params = GetPinnedMessageListRequest(channelType, channelUrl, token, limit, messagePayloadParams, includePollDetails)
                // The callback runs later, outside this block; isLoading stays true until
                // handleNextResponse clears it.
                context.requestQueue.send(params) { response: Response<JsonObject> -> handleNextResponse(handler, response) }
            }
        }
    }

    private fun handleNextResponse(handler: PinnedMessagesHandler, response: Response<JsonObject>) {
        when (response) {
            is Response.Success -> {
                val value = response.value
                // A missing next key gives an empty token, which ends paging.
                token = value.getStringOrDefault("next", "")
                if (token.isEmpty()) {
                    hasNext = false
                }
                // Each entry's message object goes through MessageFactory, and entries for which
                // it returns null are dropped, so the list can be shorter than pinned_messages. An
                // entry without a message key is passed as an empty object.
                val pinnedMessages = value.getAsJsonObjectList("pinned_messages", listOf()).mapNotNull { pinnedObj ->
                    val messageObj = pinnedObj.getJsonObjectOrDefault("message", JsonObject())
                    MessageFactory.createMessage(context, channelManager, messageObj, channelUrl, channelType)?.let { PinnedMessage(it) }
                }
                // Cleared before the handler is invoked, so a next call made from inside the
                // handler is not rejected as in progress.
                isLoading = false
                runOnThreadOption(handler) { it.onResult(pinnedMessages, null) }
            }
            is Response.Failure -> {
                // token and hasNext are left unchanged on failure, so calling next again requests
                // the same page.
                isLoading = false
                runOnThreadOption(handler) { it.onResult(null, response.e) }
            }
        }
    }
}
