// Stand-in for the Sendbird Chat SDK's ReactionEvent (sendbird-chat is not served): one user adding
// or removing one reaction on one message.
package com.sendbird.android.message

class ReactionEvent(
    val messageId: Long,
    val key: String,
    val userId: String,
    val operation: ReactionEventAction,
    val updatedAt: Long
)
