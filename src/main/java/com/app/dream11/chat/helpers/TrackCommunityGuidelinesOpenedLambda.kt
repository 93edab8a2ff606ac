/*
 * Sends a CommunityGuidelinesOpened event tagged with its source. addCommonProperties runs on the
 * event before trackEvent, so the helper's shared fields go out with it.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class TrackCommunityGuidelinesOpenedLambda(
  private val source: String,
  private val helper: ChatEventHelper
): () -> Unit {
  override fun invoke() {
    val event = NewEvents("CommunityGuidelinesOpened", EventCategory.`$UNKNOWN`)
      .addProperty("source", source)
    helper.addCommonProperties(event)
    helper.feature.trackEvent(event)
  }

}
