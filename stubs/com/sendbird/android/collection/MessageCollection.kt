// Stand-in for the Sendbird Chat SDK's MessageCollection (sendbird-chat is not served): a window on
// a channel's messages around a starting point, paged older and newer, and told of messages sent
// to the channel while it is open at the newest end.
package com.sendbird.android.collection

import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams

class MessageCollection internal constructor(
    val channel: GroupChannel,
    private val params: MessageListParams,
    val startingPoint: Long
) {
    private var handler: MessageCollectionHandler? = null
    private var oldest = startingPoint
    private var newest = startingPoint
    private var disposed = false

    var hasPrevious: Boolean = true
        private set
    var hasNext: Boolean = true
        private set

    fun initialize(policy: MessageCollectionInitPolicy, initHandler: MessageCollectionInitHandler?) {
        val before = channel.messagesBefore(startingPoint, params.previousResultSize, params.inclusive)
        val after = if (startingPoint == Long.MAX_VALUE) emptyList()
        else channel.messagesAfter(startingPoint, params.nextResultSize)
        val messages = before + after
        messages.firstOrNull()?.let { oldest = it.createdAt }
        messages.lastOrNull()?.let { newest = it.createdAt }
        hasPrevious = channel.messagesBefore(oldest, 1, false).isNotEmpty()
        hasNext = startingPoint != Long.MAX_VALUE && channel.messagesAfter(newest, 1).isNotEmpty()
        channel.openCollections.add(this)
        InMemoryChatService.answer {
            initHandler?.onCacheResult(emptyList(), null)
            if (!disposed) initHandler?.onApiResult(messages, null)
        }
    }

    fun setMessageCollectionHandler(handler: MessageCollectionHandler?) {
        this.handler = handler
    }

    fun loadPrevious(resultHandler: BaseMessagesHandler) {
        val page = channel.messagesBefore(oldest, params.previousResultSize, false)
        page.firstOrNull()?.let { oldest = it.createdAt }
        hasPrevious = page.isNotEmpty() && channel.messagesBefore(oldest, 1, false).isNotEmpty()
        InMemoryChatService.answer { resultHandler.onResult(page, null) }
    }

    fun loadNext(resultHandler: BaseMessagesHandler) {
        val page = channel.messagesAfter(newest, params.nextResultSize)
        page.lastOrNull()?.let { newest = it.createdAt }
        hasNext = page.isNotEmpty() && channel.messagesAfter(newest, 1).isNotEmpty()
        InMemoryChatService.answer { resultHandler.onResult(page, null) }
    }

    /** After dispose the collection reports nothing more. */
    fun dispose() {
        disposed = true
        handler = null
        channel.openCollections.remove(this)
    }

    /** A message reached the channel; only a collection showing the newest end reports it. */
    internal fun onMessageAdded(source: CollectionEventSource, message: BaseMessage) {
        if (disposed || hasNext) return
        newest = message.createdAt
        handler?.onMessagesAdded(MessageContext(source), channel, listOf(message))
    }
}
