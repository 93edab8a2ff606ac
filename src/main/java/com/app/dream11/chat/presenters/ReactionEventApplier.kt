/*
 * Applies each incoming reaction event to the held Sendbird message so that the message reflects
 * the reaction change.
 */
package com.app.dream11.chat.presenters

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent

internal class ReactionEventApplier(private val baseMessage: BaseMessage) : (ReactionEvent) -> Unit {
  override fun invoke(event: ReactionEvent) {
    baseMessage.applyReactionEvent(event)
  }
}
