/*
 * Keeps a feed channel's message list current by extending the shared message collection with
 * feed-specific handling of notification read status. On construction it subscribes an extra
 * internal feed handler. That handler reacts to this channel's status updates and last-read
 * changes by swapping matching cached messages for their updated versions and reporting them
 * through notifyMessagesUpdated with the notification-status event source. Foreground,
 * network-connected and refresh commands re-sync via checkChanges, but only when the command says
 * the WebSocket is not in use. Unsubscribing uses the same handler id that was subscribed.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.BaseInternalChannelHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalFeedChannelHandler
import com.sendbird.android.internal.command.EnterForegroundCommand
import com.sendbird.android.internal.command.NetworkConnectedCommand
import com.sendbird.android.internal.command.RefreshNotificationCollectionCommand
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.PollVoteEvent

/**
 * A NotificationCollection object holds messages loaded from a [FeedChannel].
 *
 * The collection object handles real-time events for messages, which may alter your collection depending on the types of the events.
 * Therefore, the [NotificationCollectionHandler] might be called when there is a message in the [FeedChannel] you're having this collection with.
 */
class NotificationCollection internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    withEventDispatcher: (((EventDispatcher) -> Unit) -> Unit),
    userId: String,
    channel: FeedChannel,
    params: MessageListParams,
    startingPoint: Long,
    useCache: Boolean,
    statCollector: StatCollector,
) : BaseMessageCollection<FeedChannel>(
    context, channelManager, messageManager, withEventDispatcher,
    userId, channel, params, startingPoint, useCache, statCollector
) {

    /**
     * Built from this object's identity hash so each collection registers under its own key; the
     * same string must reach both subscribeInternal and unsubscribe.
     */
    internal val notificationCollectionGroupChannelHandlerId =
        "NOTIFICATION_COLLECTION_GROUP_CHANNEL_HANDLER_ID_${System.identityHashCode(this)}"

    /**
     * Gets a [FeedChannel] that has initialized the [NotificationCollection].
     */
    val feedChannel: FeedChannel
        get() = _channel as FeedChannel

    /**
     * Stored in the base class field, so the getter yields null whenever the stored handler is not
     * a NotificationCollectionHandler.
     */
    var notificationCollectionHandler: NotificationCollectionHandler?
        get() = _baseChannelMessageCollectionHandler as? NotificationCollectionHandler
        set(value) {
            // Only a non-null handler is rejected after disposal; assigning null still goes
            // through, so a handler can always be cleared.
            if (value != null && isDisposed) {
                Logger.w("MessageCollectionHandler is not set because collection has been disposed")
                return
            }
            _baseChannelMessageCollectionHandler = value
        }

    /**
     * Subscribing during construction lets status events arriving right after creation reach this
     * collection.
     */
    init {
        registerEventHandler()
    }

    /**
     * The base subscriptions are set up first, then the feed handler; most of its inner callbacks
     * are empty, so only status, last-read and offset changes have any effect here.
     */
    override fun registerEventHandler() {
        super.registerEventHandler()
        channelManager.subscribeInternal(notificationCollectionGroupChannelHandlerId,
            object : InternalFeedChannelHandler(object : BaseInternalChannelHandler {
                override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
                    handleMessageOffsetTimestampChanged(channel)
                }

                override fun onFeedbackUpdated(message: BaseMessage) {
                }

                override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
                }

                override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
                }

                override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
                }

                override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {
                }
            }) {

                override fun onNotificationMessageStatusUpdated(
                    channel: BaseChannel,
                    messages: List<BaseMessage>
                ) {
                    // Events from every feed channel reach this handler, so the URL check keeps
                    // other channels' messages out of this cache.
                    if (isCurrentChannel(channel.url)) {
                        updateAllNotificationMessageStatus(messages)
                    }
                }

                // A new last-read timestamp means every earlier notification counts as read.
                override fun onMyLastReadUpdated(channel: BaseChannel, timestamp: Long) {
                    if (isCurrentChannel(channel.url)) {
                        updateAllNotificationMessageStatusBefore(timestamp)
                    }
                }

                // New messages are not added from this subscription.
                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                    // do nothing
                }
            }
        )
    }

    override fun unregisterEventHandler() {
        super.unregisterEventHandler()
        Logger.dev("unregister")
        channelManager.unsubscribe(true, notificationCollectionGroupChannelHandlerId)
    }

    /**
     * Clones unread messages created before the timestamp, marks the clones READ, then replaces
     * the cached copies and notifies once. Cached originals are not mutated in place, and clones
     * that come back null are dropped. takeWhile stops at the first message whose createdAt is not
     * below the timestamp. Example: createdAt 100, 200, 300 with timestamp 250 checks only 100 and
     * 200, and reports those still unread.
     */
    private fun updateAllNotificationMessageStatusBefore(timestamp: Long) {
        Logger.d(">> updateAllNotificationMessageStatusBefore(ts=$timestamp)")
        val updatedMessages = cachedMessages
            .takeWhile { it.createdAt < timestamp }
            .mapNotNull {
                if (it.notificationMessageStatus != NotificationMessageStatus.READ) {
                    BaseMessage.clone(it)?.apply {
                        notificationMessageStatus = NotificationMessageStatus.READ
                    }
                } else null
            }
        // Nothing is reported when every qualifying message was already READ.
        if (updatedMessages.isNotEmpty()) {
            cachedMessages.updateAllIfExist(updatedMessages)
            notifyMessagesUpdated(
                CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED,
                updatedMessages,
            )
        }
    }

    /**
     * updateIfExist reports whether the message was in the cache. Only messages already cached are
     * replaced and reported, and unknown ones are ignored rather than added.
     */
    private fun updateAllNotificationMessageStatus(messages: List<BaseMessage>) {
        Logger.d(">> updateAllNotificationMessageStatus()")
        val updatedMessages = messages.mapNotNull {
            it.takeIf {
                cachedMessages.updateIfExist(it)
            }
        }
        if (updatedMessages.isNotEmpty()) {
            notifyMessagesUpdated(
                CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED,
                updatedMessages,
            )
        }
    }

    /**
     * Re-fetches this feed channel from the server and returns the cached channel object built
     * from the response. An empty URL fails fast with an invalid-arguments exception.
     */
    override fun refreshChannelByApi(): FeedChannel {
        val type = ChannelType.FEED
        val channelUrl = feedChannel.url
        if (channelUrl.isEmpty()) {
            val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
            Logger.w(e.message)
            throw e
        }
        channelManager.channelCacheManager.getChannelFromCache(channelUrl)
        // type is always FEED here, so this always builds a GetFeedChannelRequest.
        val request: GetRequest = when (type) {
            ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, true)
            ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, true)
            ChannelType.FEED -> GetFeedChannelRequest(channelUrl, true)
        }
        Logger.dev("fetching channel from api: $channelUrl")
        // get() blocks the calling thread until the request finishes. A failure response is
        // rethrown as its own exception.
        return when (val response = channelManager.requestQueue.send(request).get()) {
            is Response.Success -> {
                Logger.dev("return from remote")
                channelManager.channelCacheManager.createChannel(type, response.value, false, true) as FeedChannel
            }
            is Response.Failure -> throw response.e
        }
    }

    /**
     * Base handling runs first. Each of the three commands below then triggers a refresh only when
     * the WebSocket is not in use.
     */
    override fun handleCommand(command: Command) {
        super.handleCommand(command)
        when (command) {
            is EnterForegroundCommand -> {
                if (!command.isUsingWebSocket) {
                    refresh()
                }
            }
            is NetworkConnectedCommand -> {
                if (!command.isUsingWebSocket) {
                    refresh()
                }
            }
            is RefreshNotificationCollectionCommand -> {
                if (!command.isUsingWebSocket) {
                    refresh()
                }
            }
        }
    }

    /**
     * A refresh here is just the base collection's change check.
     */
    internal fun refresh() {
        checkChanges()
    }
}
