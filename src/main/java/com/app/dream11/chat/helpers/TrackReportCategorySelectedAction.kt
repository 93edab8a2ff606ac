/*
 * Sends a ReportCategoryEvent when a report reason is chosen for a chat message, classifying the
 * message the same way as the message-reported tracker. Channel URL and type come from the
 * helper's chatChannel, and the sender id is sent as a string.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import core.ChannelType
import core.ChannelUrl
import core.MessageType
import o.ReportCategoryEvent
import core.ReportReason
import core.SenderId

internal class TrackReportCategorySelectedAction(
    private val message: IMessage,
    private val helper: ChatEventHelper,
    private val reason: String
) : Function0<Unit> {

    override fun invoke() {

        val messageType = when {
            message is FileMessage -> "image"
            message is TextMessage && message.linkPreview != null -> {
                // Link messages whose text contains the mask are reported as plain text
                if (message.message?.contains("****") == false) {
                    "url"
                } else {
                    "text"
                }
            }
            message is TextMessage -> {
                "text"
            }
            else -> ""
        }

        helper.feature.trackEvent(
            ReportCategoryEvent(
                candidateReason = ReportReason(reason),
                chatUrl = ChannelUrl(helper.chatChannel?.channelUrl.orEmpty()),
                messageType = MessageType(messageType),
                channelType = ChannelType(helper.chatChannel?.channelType.orEmpty()),
                senderID = SenderId(message.senderId.orEmpty())
            )
        )
    }
}
