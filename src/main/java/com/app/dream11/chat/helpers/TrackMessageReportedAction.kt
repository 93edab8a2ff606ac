/*
 * Builds and sends one analytics event when a chat message is reported. On invoke it classifies
 * the message, then puts that type into a ReportMessageEvent along with the reason, the helper's
 * channel URL and type, the admin flag and the sender id, and hands the event to the helper's
 * feature tracker.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import core.ActionType
import core.AdminFlag
import core.ChannelType
import core.ChannelUrl
import core.MessageType
import core.ReportMessageEvent
import core.ReportReason
import core.UserId

internal class TrackMessageReportedAction(
    private val message: IMessage,
    private val helper: ChatEventHelper,
    private val isCurrentUserAdmin: Boolean,
    private val reason: String
) : Function0<Unit> {
    override fun invoke() {
        // FileMessage is tested first, so a file message is always "image". A message that is
        // neither a file nor text gets an empty type.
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
            ReportMessageEvent(
                reportedReason = ReportReason(reason),
                chatURL = ChannelUrl(helper.channelUrl.orEmpty()),
                channelType = ChannelType(helper.channelType.orEmpty()),
                isAdmin = AdminFlag(isCurrentUserAdmin),
                messageType = MessageType(messageType),
                actionType = ActionType("report"),
                reportedId = UserId(message.senderId?.toLongOrNull() ?: -1L)
            )
        )
    }
}
