// Stand-in for the Sendbird Chat SDK's MessageCollection (sendbird-chat is not served): a window on
// a channel's messages around a starting point, paged older and newer, and told of messages sent
// to the channel while it is open at the newest end. Results reach the handlers through the first
// commit's result notifiers (CacheResultNotifier, ApiResultNotifier, BaseMessageCollectionLoadPrevious,
// LoadNextResultNotifier); the in-memory service keeps no local cache, so the cache result is empty.
package com.sendbird.android.collection

import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams
import java.util.concurrent.atomic.AtomicReference

class MessageCollection internal constructor(
    val channel: GroupChannel,
    private val params: MessageListParams,
    val startingPoint: Long
) : BaseMessageCollection(channel) {
    private var oldest = startingPoint
    private var newest = startingPoint
    private var initialized = false

    var hasPrevious: Boolean = true
        private set
    var hasNext: Boolean = true
        private set

    fun initialize(policy: MessageCollectionInitPolicy, initHandler: MessageCollectionInitHandler?) {
        if (initialized) {
            InMemoryChatService.answer { initHandler?.let(AlreadyInitializedHandler(this)) }
            return
        }
        initialized = true
        val before = channel.messagesBefore(startingPoint, params.previousResultSize, params.inclusive)
        val after = if (startingPoint == Long.MAX_VALUE) emptyList()
        else channel.messagesAfter(startingPoint, params.nextResultSize)
        val messages = before + after
        messages.firstOrNull()?.let { oldest = it.createdAt }
        messages.lastOrNull()?.let { newest = it.createdAt }
        notifyDataSetChanged()
        channel.openCollections.add(this)
        InMemoryChatService.answer {
            CacheResultNotifier(AtomicReference<SendbirdException>(), this, initHandler).invoke(this)
            if (!isDisposed) {
                cachedMessages.addAll(messages)
                ApiResultNotifier(AtomicReference<SendbirdException>(), this, initHandler, AtomicReference(LoadResult(messages, emptyList())))
                    .invoke(this)
            }
        }
    }

    fun setMessageCollectionHandler(handler: MessageCollectionHandler?) {
        baseHandler = handler
    }

    fun loadPrevious(resultHandler: BaseMessagesHandler) {
        val page = channel.messagesBefore(oldest, params.previousResultSize, false)
        page.firstOrNull()?.let { oldest = it.createdAt }
        notifyDataSetChanged()
        cachedMessages.addAll(0, page)
        InMemoryChatService.answer {
            BaseMessageCollectionLoadPrevious(AtomicReference(), this, resultHandler, AtomicReference(LoadResult(page, emptyList())))
                .invoke(this)
        }
    }

    fun loadNext(resultHandler: BaseMessagesHandler) {
        val page = channel.messagesAfter(newest, params.nextResultSize)
        page.lastOrNull()?.let { newest = it.createdAt }
        notifyDataSetChanged()
        cachedMessages.addAll(page)
        InMemoryChatService.answer {
            LoadNextResultNotifier(AtomicReference(), this, resultHandler, AtomicReference(LoadResult(page, emptyList())))
                .invoke(this)
        }
    }

    /** After dispose the collection reports nothing more. */
    fun dispose() {
        isDisposed = true
        baseHandler = null
        channel.openCollections.remove(this)
    }

    /** A message reached the channel; only a collection showing the newest end reports it. */
    internal fun onMessageAdded(source: CollectionEventSource, message: BaseMessage) {
        // Only additions reach the handler here, whereas the SDK's collection also reports
        // messages updated or deleted and channel changes.
        if (isDisposed || hasNext) return
        newest = message.createdAt
        cachedMessages.add(message)
        notifyMessagesAdded(source, listOf(message))
    }

    /** Whether older messages, or (away from the newest end) newer ones, remain to be loaded. */
    override fun notifyDataSetChanged(isCache: Boolean) {
        hasPrevious = channel.messagesBefore(oldest, 1, false).isNotEmpty()
        hasNext = startingPoint != Long.MAX_VALUE && channel.messagesAfter(newest, 1).isNotEmpty()
    }
}
