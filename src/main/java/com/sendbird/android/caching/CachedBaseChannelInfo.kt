/*
 * Pairs a channel with its cached message count; toString prints only the channel's url, not the
 * whole channel object.
 */
package com.sendbird.android.caching

import com.sendbird.android.channel.BaseChannel

data class CachedBaseChannelInfo internal constructor(
    val channel: BaseChannel,
    val cachedMessageCount: Int
) {

    override fun toString(): String {
        return "CachedBaseChannelInfo(channel=${channel.url}, cachedMessageCount=$cachedMessageCount)"
    }

}
