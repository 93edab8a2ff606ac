/*
 * Sends a create-contest-tapped event with the source and the channel URL, and does not call
 * addCommonProperties.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class TrackCreateContestButtonTappedLambda(
  private val source: String,
  private val helper: ChatEventHelper,
  private val isAdmin: Boolean?
): () -> Unit {
  override fun invoke() {
    val event = NewEvents("Create a Contest Button Tapped", EventCategory.`$UNKNOWN`)
      .addProperty("source", source)
      .addProperty("channelUrl", helper.chatChannel?.channelUrl)
    // isAdmin is added only when known; a null leaves the property off rather than sending false.
    isAdmin?.let {
      event.addProperty("isAdmin", isAdmin)
    }
    helper.feature.trackEvent(event)
  }
}
