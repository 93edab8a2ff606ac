// Stand-in for the Sendbird Chat SDK's MessageCollectionHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageContext

interface MessageCollectionHandler :
    BaseMessageCollectionHandler<GroupChannel, GroupChannelContext, MessageContext>
