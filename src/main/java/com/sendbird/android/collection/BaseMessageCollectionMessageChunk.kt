/*
 * Maps a group channel to its message chunk, as a function value for code that expects one.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object BaseMessageCollectionMessageChunk : (GroupChannel) -> MessageChunk {
    override fun invoke(it: GroupChannel): MessageChunk {
        return it.messageChunk
    }
}
