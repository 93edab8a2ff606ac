/*
 * Delivers a messages-added event to a collection handler, matching the handler kind to the
 * channel kind. Group handlers receive group channels, notification handlers receive feed
 * channels, and mismatched pairs are dropped without a callback.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class BaseMessageCollectionNotifyMessagesAdded(
    private val channel: BaseChannel,
    private val source: CollectionEventSource,
    private val messages: List<BaseMessage>
) : (com.sendbird.android.handler.BaseMessageCollectionHandler<*, *, *>) -> Unit {
    override fun invoke(it: com.sendbird.android.handler.BaseMessageCollectionHandler<*, *, *>) {
        when (it) {
            is MessageCollectionHandler -> {
                if (channel is GroupChannel) {
                    // The sending status in the context comes only from the first message, so an
                    // empty list throws IndexOutOfBoundsException here.
                    it.onMessagesAdded(MessageContext(source, messages[0].sendingStatus), channel, messages)
                }
            }
            is NotificationCollectionHandler -> {
                if (channel is FeedChannel) {
                    it.onMessagesAdded(NotificationContext(source), channel, messages)
                }
            }
        }
    }
}
