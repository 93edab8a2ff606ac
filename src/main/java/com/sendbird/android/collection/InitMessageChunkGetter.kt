/*
 * Returns the channel's message chunk, which may be null; the body is identical to
 * BaseMessageChunkGetter.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object InitMessageChunkGetter : (GroupChannel) -> MessageChunk? {
    override fun invoke(channel: GroupChannel): MessageChunk? = channel.messageChunk
}
