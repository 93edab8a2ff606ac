// Stand-in for the Sendbird Chat SDK's FeedChannel (sendbird-chat is not served): a notification
// feed channel, known by its URL. The in-memory chat service (InMemoryChatService) holds no feeds.
package com.sendbird.android.channel

class FeedChannel internal constructor(url: String) : BaseChannel(url)
