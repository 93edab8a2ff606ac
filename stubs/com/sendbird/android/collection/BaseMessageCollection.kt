// Stand-in for the Sendbird Chat SDK's BaseMessageCollection (sendbird-chat is not served): the
// messages a collection holds, and the telling of its handler, through the first commit's event
// lambdas (BaseMessageCollectionNotifyMessagesAdded and the rest), of messages added or updated
// and of a huge gap. A disposed collection tells nothing more.
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.message.BaseMessage

abstract class BaseMessageCollection internal constructor(private val baseChannel: BaseChannel) {
    internal var baseHandler: BaseMessageCollectionHandler<*, *, *>? = null
    internal var isDisposed = false

    /** The messages the collection holds, oldest first. */
    internal val cachedMessages = mutableListOf<BaseMessage>()

    internal val className: String
        get() = javaClass.simpleName

    /** Works out again what the collection can still load, after its messages changed. */
    internal abstract fun notifyDataSetChanged(isCache: Boolean = false)

    internal fun notifyMessagesAdded(source: CollectionEventSource, messages: List<BaseMessage>) {
        if (messages.isNotEmpty()) dispatch(BaseMessageCollectionNotifyMessagesAdded(baseChannel, source, messages))
    }

    internal fun notifyMessagesUpdated(source: CollectionEventSource, messages: List<BaseMessage>) {
        if (messages.isNotEmpty()) dispatch(BaseMessageCollectionNotifyMessagesUpdated(baseChannel, source, messages))
    }

    internal fun notifyHugeGapDetected() {
        dispatch(BaseMessageCollectionNotifyHugeGapDetected)
    }

    private fun dispatch(event: (BaseMessageCollectionHandler<*, *, *>) -> Unit) {
        if (isDisposed) return
        baseHandler?.let(event)
    }
}

/** A copy, so that the handler's list does not change with the collection's. */
internal fun List<BaseMessage>.copyToList(): List<BaseMessage> = toList()
