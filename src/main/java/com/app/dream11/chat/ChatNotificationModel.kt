/*
 * Wraps one channel and one message and derives what a chat notification shows from them. The
 * choice rests on whether the channel's custom type is "DM": a direct message uses the sender for
 * title and picture, a group uses the channel's.
 */
package com.app.dream11.chat

import java.io.Serializable

/**
 * One chat message as a notification shows it: the channel it arrived in and the message itself.
 * Built by ChatNotificationModelKt from a push payload or from a live channel and message.
 */
class ChatNotificationModel(
    val chatChannelInfo: ChatChannelInfo,
    val chatMessageInfo: ChatMessageInfo
) : Serializable {

    /** The channel URL: notifications are grouped, shown and cleared per chat. */
    @get:JvmName("chatId")
    val chatId: String
        get() = chatChannelInfo.id

    /**
     * Java callers reach the id through this method, while the property getter is renamed chatId
     * by JvmName so the two don't clash.
     */
    fun getChatId(): String = chatId

    private val isDirectMessage: Boolean
        get() = chatChannelInfo.customType == "DM"

    /** A group shows its name; a one-to-one chat shows the sender (the channel name as fallback). */
    val chatNotificationTitle: String
        get() {
            val sender = chatMessageInfo.messageSender?.teamName
            // Example: a DM from team "Team A" is titled "Team A", while a DM whose sender has no
            // team name, and any group, use the channel name.
            return if (isDirectMessage && !sender.isNullOrBlank()) sender else chatChannelInfo.name
        }

    /** The group's cover picture, or the sender's picture in a one-to-one chat. */
    val chatNotificationPicUrl: String
        get() {
            val senderPic = chatMessageInfo.messageSender?.profilePic
            return if (isDirectMessage && !senderPic.isNullOrBlank()) senderPic else chatChannelInfo.coverUrl
        }

    /** The message text with its file or GIF icon; in a group it is prefixed by the sender's name. */
    val finalMessageText: String
        get() {
            val text = chatMessageInfo.messageTextWithIcons
            val sender = chatMessageInfo.messageSender?.teamName
            // Example: in a group, sender "Team A" and text "hi" give "Team A: hi"; in a DM the
            // line is just "hi".
            return if (!isDirectMessage && !sender.isNullOrBlank()) "$sender: $text" else text
        }

    private companion object {
        private const val serialVersionUID = 1L
    }
}
