package com.app.dream11.chat.interfaces

import com.sendbird.android.message.BaseMessage

/**
 * A chat message as the chat screens show it.
 */
interface IMessage {
    val messageId: Long
    val message: String?
    val customType: String
    val data: String
    val sender: IChatUser?

    /** The chat service's message this one shows; null when there is none. */
    val sendbirdBaseMessage: BaseMessage?
        get() = null

    /** When the message was sent (ms since the epoch); 0 without a service message. */
    val messageTimestamp: Long
        get() = sendbirdBaseMessage?.createdAt ?: 0L

    val senderId: String?
        get() = sender?.userId

    val senderTeamName: String?
        get() = sender?.teamName
}
