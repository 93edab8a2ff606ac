/*
 * Reports that an image upload started, passing channel fields from the helper with empty, -1 or
 * false defaults, and the adjusted source as previousPage.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.AnalyticsEvents

internal class TrackImageUploadInitiatedLambda(
  private val source: String,
  private val helper: ChatEventHelper
) : () -> Unit {
  override fun invoke() {

    // The one-to-one flow state, matched ignoring case, is reported as "DM"; any other source
    // passes through unchanged.
    val eventProperty = if(source.equals("ONE_TO_ONE_CHAT_FLOW_STATE", true)) {
      "DM"
    } else {
      source
    }
    AnalyticsEvents.trackImageUploadInitiated(
      feature = helper.feature,
      channelType = helper.chatChannel?.channelType ?: "",
      memberCount = helper.chatChannel?.memberCount ?: -1,
      channelUrl = helper.chatChannel?.channelUrl ?: "",
      isAdmin = helper.chatChannel?.isUserOperator ?: false,
      otherUserId = (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1,
      previousPage = eventProperty,
    )
  }
}
