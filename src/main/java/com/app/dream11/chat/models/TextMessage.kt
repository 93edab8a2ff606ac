/*
 * Wraps a service user message together with its sender, its parsed data and the reply it quotes.
 * It can also turn itself into the ReplyMessage that a reply to it would carry.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.ITextMessage
import com.sendbird.android.message.UserMessage
import o.TextMessageData
import o.UrlPreview

/**
 * A text message in a chat: the service's user message, its sender, what its data carries and the
 * message it replies to; a link preview is attached once one has been loaded.
 */
open class TextMessage(
    message: UserMessage,
    user: IChatUser,
    val messageData: TextMessageData?,
    val replyMessage: ReplyMessage?
) : ChatMessageBase(message, user), ITextMessage {

    /**
     * Null until a preview has been loaded; the code that loads the preview assigns it here.
     */
    override var linkPreview: UrlPreview? = null

    override val parentMessage: ReplyMessage?
        get() = replyMessage

    /** This message as a reply quotes it; null when it has no sender. */
    open fun convertToReplyMessage(): ReplyMessage? {
        // A quote must name its writer, so a message without a sender gives null. For plain text
        // the media type, file path and GIF id stay null.
        val user = sender ?: return null
        // version 1, as TeamShareCardMessage.convertToReplyMessage gives it
        return ReplyMessage(
            1, customType, message, null, messageId, messageTimestamp,
            ReplyMessageSender(user.userId, user.teamName, user.encryptedMetaData, user.encryptedProfilePic),
            null, null
        )
    }
}
