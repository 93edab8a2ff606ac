/*
 * Wraps an admin message with a null sender and a settable integer type, which stays 0 until
 * setMessageType is called.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IAdminMessage
import com.sendbird.android.message.AdminMessage

/** A message from the chat service's admin (no sender), shown as a notice in the chat. */
class ChatAdminMessage(message: AdminMessage) : ChatMessageBase(message, null), IAdminMessage {
    private var type = 0

    override fun setMessageType(messageType: Int) {
        type = messageType
    }

    override fun getMessageType(): Int = type
}
