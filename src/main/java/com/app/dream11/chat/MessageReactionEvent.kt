package com.app.dream11.chat

import com.sendbird.android.message.ReactionEvent

/**
 * Pairs a Sendbird ReactionEvent with the URL of its channel.
 */
data class MessageReactionEvent(val channelUrl : String,val reactionEvent : ReactionEvent)
