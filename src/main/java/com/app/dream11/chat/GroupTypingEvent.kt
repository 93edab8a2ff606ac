package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser

/**
 * Carries the users currently typing in the channel named by channelUrl.
 */
data class GroupTypingEvent(val listOfTypingMembers: List<IChatUser>, val channelUrl: String)
