/*
 * Reports a tap on the chat send-message call to action. It derives the user relation from the
 * connection status and the element name from the flow, then passes fields from the helper's
 * chatChannel to AnalyticsEvents.trackMessageCta.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import analytics.AnalyticsEvents

internal class SendMessageCtaClickedLambda(
  private val connectionStatus: MyConnectionStatus?,
  private val flow: String,
  private val helper: ChatEventHelper
) : () -> Unit {
  override fun invoke() {
    // Maps the status to an intermediate code that the next when turns into a label. For example,
    // FOLLOWING gives 3 and then "one_way_following", while null (-1) and any other status (0)
    // both give an empty label.
    val status = when (connectionStatus) {
      null -> -1
      MyConnectionStatus.NOT_CONNECTED -> 1
      MyConnectionStatus.FOLLOW -> 2
      MyConnectionStatus.FOLLOWING -> 3
      MyConnectionStatus.BOTH -> 4
      MyConnectionStatus.BLOCKED_BY -> 5
      else -> 0
    }
    val requestType = when (status) {
      1 -> "none"
      2 -> "one_way_follower"
      3 -> "one_way_following"
      4 -> "friends"
      5 -> "blocked"
      else -> ""
    }

    val page = when {
      flow == "profile" -> "profile_chat_bottom_bar"
      flow == "startdm" -> "startdm_chat_bottom_bar"
      else -> "chat_bottom_bar"
    }
    // otherUserId is -1 for a group channel, a missing channel or a non-numeric opponent id; the
    // derived element name is also sent as action.
    AnalyticsEvents.trackMessageCta(
      feature = helper.feature,
      elementName = page,
      elementValue = "",
      otherUserId = if (helper.chatChannel?.isGroupChannel == false) {
        (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
          ?: -1
      } else -1,
      channelMemberCount = helper.chatChannel?.memberCount,
      channelUrl = helper.chatChannel?.channelUrl,
      isAdmin = helper.chatChannel?.isUserOperator,
      page = "",
      prevPage = flow,
      userRelation = requestType,
      action = page,
      reportingPage = "",
      channelType = helper.chatChannel?.channelType
    )
  }

}
