/*
 * Sends a mute analytics event when invoked, choosing the enabled or disabled tracker from
 * pushEnabled. Both paths send the same channel fields from the helper, defaulting to an empty
 * string, -1 or false when the channel is absent, and fix previousPage to "chat_window".
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.AnalyticsEvents

internal class SendMuteEventLambda(
  private val pushEnabled: Boolean,
  private val helper: ChatEventHelper
) : () -> Unit {
  override fun invoke() {
    // A pushEnabled of true reports mute enabled, and false reports mute disabled.
    if (pushEnabled) {
      muteEnabled()
    } else {
      muteDisabled()
    }
  }

  private fun muteDisabled() {
    // otherUserId stays null unless the channel is one-to-one and the opponent id parses as a
    // Long; unlike the other fields it gets no -1 default.
    AnalyticsEvents.trackMuteDisabled(
      feature = helper.feature,
      channelType = helper.chatChannel?.channelType ?: "",
      channelMemberCount = helper.chatChannel?.memberCount ?: -1,
      channelUrl = helper.chatChannel?.channelUrl ?: "",
      isAdmin = helper.chatChannel?.isUserOperator ?: false,
      previousPage = "chat_window",
      otherUserId = (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
    )
  }

  private fun muteEnabled() {
    AnalyticsEvents.trackMuteEnabled(
      feature = helper.feature,
      channelType = helper.chatChannel?.channelType ?: "",
      channelMemberCount = helper.chatChannel?.memberCount ?: -1,
      channelUrl = helper.chatChannel?.channelUrl ?: "",
      isAdmin = helper.chatChannel?.isUserOperator ?: false,
      previousPage = "chat_window",
      otherUserId = (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
    )
  }
}
