/*
 * Sends a URL-click analytics event carrying the clicked URL, its source and the group flag, plus
 * channel fields from the helper's chatChannel with empty, -1 or false defaults.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.ChannelMemberCount
import analytics.ChannelType
import analytics.ChannelUrl
import analytics.IsInternalUrl
import analytics.IsGroup
import analytics.OperatorFlag
import analytics.OtherUserId
import analytics.Source
import analytics.Url
import analytics.UrlClickEvent

internal class SendUrlClickLambda(
  private val url: String,
  private val source: String,
  private val isGroup: Boolean,
  private val helper: ChatEventHelper
) : () -> Unit {
  override fun invoke() {

    // isInternalUrl is true only when the URL begins with the fixed prefix, compared
    // case-sensitively. otherUserId is -1 unless the channel is one-to-one and has a numeric
    // opponent id.
    helper.feature.trackEvent(
      UrlClickEvent(
        url = Url(url),
        source = Source(source),
        isGroup = IsGroup(isGroup),
        isInternalUrl = IsInternalUrl(url.startsWith("https://www.fantasy-sports.example/")),
        otherUserId = OtherUserId((helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1),
        channelType = ChannelType(helper.chatChannel?.channelType ?: ""),
        channelMemberCount = ChannelMemberCount(helper.chatChannel?.memberCount ?: -1),
        channelUrl = ChannelUrl(helper.chatChannel?.channelUrl ?: ""),
        operatorFlag = OperatorFlag(helper.chatChannel?.isUserOperator ?: false)
      )
    )
  }
}
