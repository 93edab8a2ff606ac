// Stand-in for the Sendbird Chat SDK's GroupChannelListQueryOrder (sendbird-chat is not served).
package com.sendbird.android.channel.query

enum class GroupChannelListQueryOrder {
    /**
     * Lacks the SDK's CHANNEL_NAME_ALPHABETICAL and METADATA_VALUE_ALPHABETICAL orders.
     */
    CHRONOLOGICAL, LATEST_LAST_MESSAGE;

    /** The order as a request names it: the constant's name in lower case. */
    val value: String get() = name.lowercase()
}
