/*
 * Each override reads the wrapped service message on every access rather than copying from it, so
 * later changes to that message show through. The sender is stored as given and is null for admin
 * messages.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IMessage
import com.sendbird.android.message.BaseMessage

/** A chat message model over the chat service's message: its id, text, type, data and sender. */
abstract class ChatMessageBase(
    override val sendbirdBaseMessage: BaseMessage,
    override val sender: IChatUser?
) : IMessage {
    override val messageId: Long get() = sendbirdBaseMessage.messageId
    override val message: String? get() = sendbirdBaseMessage.message
    override val customType: String get() = sendbirdBaseMessage.customType
    override val data: String get() = sendbirdBaseMessage.data
}
