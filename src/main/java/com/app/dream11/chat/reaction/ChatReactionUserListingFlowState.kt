package com.app.dream11.chat.reaction

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** A page of the who-reacted sheet: the reactions it lists (one, or all in a DM) on a message. */
class ChatReactionUserListingFlowState(
    val reactions: ArrayList<ChatReactionModel>,
    val messageId: Long,
    val channelUrl: String,
    val senderId: String,
    val isDM: Boolean
) : FlowState(FlowStates.CHAT_REACTION_USER_LISTING)
