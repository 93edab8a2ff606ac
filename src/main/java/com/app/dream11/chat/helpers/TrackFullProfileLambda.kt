/*
 * Sends a DmProfileInteracted event with its source, after addCommonProperties has added the
 * helper's shared fields to it.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class TrackFullProfileLambda(
  private val source: String,
  private val helper: ChatEventHelper
): () -> Unit {
  override fun invoke() {
    val event = NewEvents("DmProfileInteracted", EventCategory.`$UNKNOWN`)
      .addProperty("source", source)
    helper.addCommonProperties(event)
    helper.feature.trackEvent(event)
  }

}
