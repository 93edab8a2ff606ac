/*
 * Delivers a channel-deleted event to a collection handler, choosing the context by handler type.
 * Group-channel handlers get a GroupChannelContext and notification handlers get a
 * FeedChannelContext. Any other handler type receives nothing.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class BaseMessageCollectionNotifyChannelDeleted(
    private val source: CollectionEventSource,
    private val channelUrl: String
) : (BaseMessageCollectionHandler<*, *, *>) -> Unit {
    override fun invoke(it: BaseMessageCollectionHandler<*, *, *>) {
        when (it) {
            is MessageCollectionHandler -> it.onChannelDeleted(GroupChannelContext(source), channelUrl)
            is NotificationCollectionHandler -> it.onChannelDeleted(FeedChannelContext(source), channelUrl)
        }
    }
}
