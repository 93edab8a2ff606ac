/*
 * Wraps a Sendbird group channel as a one-to-one chat and tracks the other member as the opponent.
 * The opponent is picked at construction from the first two members. Name and picture are read
 * from the opponent, and the opponent state checks give false when there is none. After the
 * channel refresh emits, refresh picks the opponent again, so updated member data shows only once
 * the result is subscribed to.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.isOnOnOneGhostChannel
import com.app.dream11.chat.isOneOnOneChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.MemberState
import io.reactivex.Observable

class Dream11OneToOneChatChannel(
  groupChatChannel: GroupChannel,
  dataExtractor: ISendbirdDataExtractor,
) : BaseChatChannel(groupChatChannel, dataExtractor), IOneToOneChatChannel {
  /**
   * Null when the channel has fewer than two members; reassigned on every refresh emission.
   */
  private var opponentUser: IGroupUser? = null

  override fun getOpponent(): IGroupUser? = opponentUser

  init {
    // initialize other user
    initializeOpponent()
  }

  /**
   * Checks the current user's own member state, not the opponent's.
   */
  override fun amInInvitedState(): Boolean {
    return getGroupChannel().myMemberState === MemberState.INVITED
  }

  override fun amInJoinedState(): Boolean {
    return getGroupChannel().myMemberState === MemberState.JOINED
  }

  override fun isOpponentInInvitedState(): Boolean {
    return if (opponentUser != null) {
      opponentUser!!.isMemberInvited
    } else {
      false
    }
  }

  override fun isOpponentInJoinedState(): Boolean {
    return if (opponentUser != null) {
      opponentUser!!.hasMemberJoined
    } else {
      false
    }
  }

  override fun isDM(): Boolean {
    return getGroupChannel().isOneOnOneChat
  }

  /**
   * With members [A, B] where A is the current user, the opponent becomes B; otherwise it is A.
   * Members beyond the second are never examined.
   */
  private fun initializeOpponent() {

    if (getGroupChannel().members.size >= 2) {
      // get group user
      val groupUser = getDataExtractor().getGroupUser(getGroupChannel().members[0])
      if (groupUser.isCurrentUser) {
        opponentUser = getDataExtractor().getGroupUser(getGroupChannel().members[1])
      } else {
        opponentUser = groupUser
      }
    } else {
      opponentUser = null
    }

  }

  /**
   * Reads opponentUser through the getOpponent accessor and falls back to an empty string when
   * there is no opponent.
   */
  override fun getChannelName(): String? {
    return opponent?.teamName ?: ""
  }

  override fun getChannelProfileUrl(): String? {
    return opponent?.profilePicUrl ?: ""
  }

  /**
   * One-to-one channels never report an operator role.
   */
  override fun isUserOperator(): Boolean {
    return false
  }

  override fun isGhostChannel(): Boolean {
    return getGroupChannel().isOnOnOneGhostChannel
  }

  private fun reinitializeData() {
    initializeOpponent()
  }

  /**
   * Passes each refresh result through unchanged, picking the opponent again before every emitted
   * value, whatever that value is.
   */
  override fun refresh(): Observable<Boolean> {
    return refreshChannel().map {
      reinitializeData()
      return@map it
    }
  }
}
