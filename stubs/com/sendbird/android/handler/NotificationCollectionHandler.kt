// Stand-in for the Sendbird Chat SDK's NotificationCollectionHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.collection.FeedChannelContext
import com.sendbird.android.collection.NotificationContext

interface NotificationCollectionHandler :
    BaseMessageCollectionHandler<FeedChannel, FeedChannelContext, NotificationContext>
