// Stand-in for the Sendbird Chat SDK's GroupChannelCollectionHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext

interface GroupChannelCollectionHandler {
    fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)

    fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>)

    fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>)
}
