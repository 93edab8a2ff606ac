/*
 * Delivers a messages-deleted event to a collection handler when the handler and channel kinds
 * match. A group channel goes to a message handler with a MessageContext, and a feed channel goes
 * to a notification handler with a NotificationContext.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class BaseMessageCollectionNotifyMessagesDeleted(
    private val channel: BaseChannel,
    private val source: CollectionEventSource,
    private val messages: List<BaseMessage>
) : (com.sendbird.android.handler.BaseMessageCollectionHandler<*, *, *>) -> Unit {
    override fun invoke(it: com.sendbird.android.handler.BaseMessageCollectionHandler<*, *, *>) {
        when (it) {
            is MessageCollectionHandler -> {
                if (channel is GroupChannel) {
                    // The context takes the first message's sending status as the status for the
                    // whole list, and an empty list throws here.
                    it.onMessagesDeleted(MessageContext(source, messages[0].sendingStatus), channel, messages)
                }
            }
            is NotificationCollectionHandler -> {
                if (channel is FeedChannel) {
                    it.onMessagesDeleted(NotificationContext(source), channel, messages)
                }
            }
        }
    }
}
