/*
 * Delivers a channel-updated event to a collection handler, but only when the handler kind matches
 * the channel kind. Message handlers need a GroupChannel and notification handlers need a
 * FeedChannel, each with its own context built from the event source.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class BaseMessageCollectionNotifyChannelUpdated(
    private val channel: BaseChannel,
    private val source: CollectionEventSource
) : (com.sendbird.android.handler.BaseMessageCollectionHandler<*, *, *>) -> Unit {
    override fun invoke(it: com.sendbird.android.handler.BaseMessageCollectionHandler<*, *, *>) {
        when (it) {
            is MessageCollectionHandler -> {
                // A message handler paired with a feed channel, or a notification handler paired
                // with a group channel, gets no callback at all.
                if (channel is GroupChannel) {
                    it.onChannelUpdated(GroupChannelContext(source), channel)
                }
            }
            is NotificationCollectionHandler -> {
                if (channel is FeedChannel) {
                    it.onChannelUpdated(FeedChannelContext(source), channel)
                }
            }
        }
    }
}
