/*
 * Messages supply a few required values and derive the rest. Timestamps come from the chat
 * service's message and the sender fields from the sender, so an implementation with neither gets
 * 0, an empty time text and nulls. The reply, the link preview and the service message default to
 * null and are overridden by the kinds that have them. getReactionData reads the reactions from
 * whichever service message it is given, not necessarily this one's.
 */
package com.app.dream11.chat.interfaces

import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.reaction.ChatReactionModel
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.BaseMessage
import common.formatDate
import o.UrlPreview
import java.util.Date

/**
 * A chat message as the chat screens show it.
 */
interface IMessage {
    val messageId: Long
    val message: String?
    val customType: String
    val data: String
    /**
     * Nullable because admin messages pass no sender; senderId, senderTeamName and senderName are
     * then null.
     */
    val sender: IChatUser?

    /** The chat service's message this one shows; null when there is none. */
    val sendbirdBaseMessage: BaseMessage?
        get() = null

    /** When the message was sent (ms since the epoch); 0 without a service message. */
    val messageTimestamp: Long
        get() = sendbirdBaseMessage?.createdAt ?: 0L

    /** The send time as a message row shows it, hours and minutes; empty without a time. */
    val readableTimestamp: String
        get() = if (messageTimestamp > 0) formatDate(Date(messageTimestamp), "hh:mm aaa") else ""

    val senderId: String?
        get() = sender?.userId

    /**
     * Reads the same team name as senderName, so the two always match.
     */
    val senderTeamName: String?
        get() = sender?.teamName

    /** The name a message row shows above the text: the sender's team name. */
    val senderName: String?
        get() = sender?.teamName

    /** The message this one replies to; null when it is no reply. */
    val parentMessage: ReplyMessage?
        get() = null

    /** The preview of a link in the text; null when the message has none. */
    val linkPreview: UrlPreview?
        get() = null

    /**
     * The reactions on the chat service's message, one model per key with the ids of the users who
     * gave it, and the current user's id; null without a service message.
     */
    fun getReactionData(baseMessage: BaseMessage?): ChatReactionData? = baseMessage?.let { m ->
        ChatReactionData(
            m.reactions.map { ChatReactionModel(it.key, it.value) },
            SendbirdChat.currentUser?.userId
        )
    }
}
