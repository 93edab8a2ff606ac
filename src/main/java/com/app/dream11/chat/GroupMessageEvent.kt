package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IMessage

/**
 * Pairs a newly received message with the URL of its channel.
 */
data class GroupMessageEvent(val newMessage: IMessage, val channelUrl: String)
