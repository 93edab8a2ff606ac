// Stand-in for the Sendbird Chat SDK's FeedChannel (sendbird-chat is not served): a notification
// feed channel, which holds a group channel of the same URL. The in-memory chat service
// (InMemoryChatService) holds no feeds.
package com.sendbird.android.channel

class FeedChannel internal constructor(
    @get:JvmName("getGroupChannel\$sendbird_release")
    internal val groupChannel: GroupChannel
) : BaseChannel(groupChannel.url) {
    override val channelType: ChannelType = ChannelType.FEED
}
