/*
 * Immutable values naming one poll option in one channel, with value equality and copy from the
 * data class.
 */
package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType

internal data class PollOptionRetrievalParams(
    val pollId: Long,
    val pollOptionId: Long,
    val channelType: ChannelType,
    @get:JvmName("getChannelUrl") val channelUrl: String,
)
