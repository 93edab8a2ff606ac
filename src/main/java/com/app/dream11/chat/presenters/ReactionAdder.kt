/*
 * A callback that adds newReactionKey to baseMessage through the channel whenever a reaction event
 * arrives.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent

internal class ReactionAdder(
  private val channel: IChatChannel,
  private val baseMessage: BaseMessage,
  private val newReactionKey: String
){
  /**
   * The event argument is never read, and the result of addMessageReaction is returned.
   */
  operator fun invoke(it: ReactionEvent) =
    channel.addMessageReaction(baseMessage, newReactionKey)
}
