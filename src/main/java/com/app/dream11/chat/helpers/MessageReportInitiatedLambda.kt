/*
 * Builds and sends a message-reported analytics event when invoked. It classifies the reported
 * message as image, url, text or empty, and fills the channel details from the shared
 * ChatEventHelper, using -1 or an empty string where a value is missing.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import analytics.ChannelMemberCount
import analytics.ChannelType
import analytics.ChannelUrl
import analytics.MessageReportedEvent
import analytics.MessageTypeElement
import analytics.OperatorFlag
import analytics.OtherUserId
import analytics.SenderId

internal class MessageReportInitiatedLambda(
  private val message: IMessage,
  private val helper: ChatEventHelper,
  private val isCurrentUserAdmin: Boolean
) : () -> Unit {
  override fun invoke() {

    // Order matters here. A TextMessage with a link preview counts as "url" only when its body is
    // non-null and lacks "****". A null body, or one containing "****", falls through to "text".
    val messageType = when {
      message is FileMessage -> {"image"}
      message is TextMessage && message.linkPreview != null &&
          (message.message?.contains("****") == false) -> {"url"}
      message is TextMessage -> {"text"}
      else -> ""
    }

    helper.feature.trackEvent(
      MessageReportedEvent(
        channelUrl = ChannelUrl(helper.channelUrl ?: ""),
        channelType = ChannelType(helper.channelType ?: ""),
        channelMemberCount = ChannelMemberCount(helper.channelMemberCount?.toInt() ?: -1),
        messageType = MessageTypeElement(messageType),
        otherUserId = OtherUserId(helper.otherUserId?.toLong() ?: -1L),
        operatorFlag = OperatorFlag(isCurrentUserAdmin),
        senderId = SenderId(message.senderId?.toLongOrNull() ?: -1L)
      )
    )
  }
}
