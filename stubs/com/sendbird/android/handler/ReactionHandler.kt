// Stand-in for the Sendbird Chat SDK's ReactionHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.ReactionEvent

fun interface ReactionHandler {
    fun onResult(reactionEvent: ReactionEvent?, e: SendbirdException?)
}
