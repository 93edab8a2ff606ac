package com.app.dream11.chat.interfaces

/**
 * A chat message as the chat screens show it.
 */
interface IMessage {
    val messageId: Long
    val message: String?
    val customType: String
    val data: String
    val sender: IChatUser?
}
