/*
 * Sends a group-admin-changed analytics event with the channel URL (empty if absent), the affected
 * user id parsed as a Long, and the selection string as given.
 */
package com.app.dream11.chat.helpers

import analytics.ChannelUrl
import analytics.GroupAdminChangedEvent
import analytics.OtherUserId
import analytics.Selection

internal class SendGroupAdminChangedLambda(
  private val otherUserId: String,
  private val helper: ChatEventHelper,
  private val selection: String,
) : () -> Unit {
  override fun invoke() {
    helper.feature.trackEvent(
      GroupAdminChangedEvent(
        channelUrl = ChannelUrl(helper.chatChannel?.channelUrl ?: ""),
        otherUserId = OtherUserId(otherUserId.toLong()),
        selection = Selection(selection),
      )
    )
  }

}
