// Stand-in for the Sendbird Chat SDK's ChannelType (sendbird-chat is not served): the kinds of
// channel that the SDK's params and helpers name.
package com.sendbird.android.channel

enum class ChannelType(val value: String) {
    OPEN("open"),
    GROUP("group"),
    FEED("feed")
}
