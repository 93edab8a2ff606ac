/*
 * Wraps a Sendbird group channel so it can supply a display name, a picture and an operator flag.
 * For a group chat, the name and picture come from the channel itself. For a one-on-one chat with
 * at least two members, they come from whichever of the first two members is not the current user.
 * Both values are computed lazily on first read and then stay fixed for the life of this object,
 * even after refresh.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.isGroupChat
import com.app.dream11.chat.isOneOnOneChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import io.reactivex.Observable

class Dream11GroupChatChannel(
  groupChannel: GroupChannel,
  dataExtractor: ISendbirdDataExtractor,
) : BaseChatChannel(groupChannel, dataExtractor), IGroupChatChannel {
  /**
   * Gives an empty string when the channel is neither kind or has fewer than two members. For
   * example, members [me, other] yield other's picture, or an empty string if other has none.
   */
  private val profilePicToShow: String? by lazy {
    if (groupChannel.isGroupChat) {
      groupChannel.coverUrl
    } else if (groupChannel.isOneOnOneChat && groupChannel.members.size >= 2) {
      // get group user
      val groupUser = dataExtractor.getGroupUser(groupChannel.members[0])
      when {
        !groupUser.isCurrentUser -> groupUser.profilePicUrl ?: ""
        else -> dataExtractor.getGroupUser(groupChannel.members[1]).profilePicUrl ?: ""
      }
    } else {
      ""
    }
  }

  /**
   * Follows the same member choice as the picture, but a null team name is passed through as null
   * instead of an empty string.
   */
  private val groupName: String? by lazy {
    if (groupChannel.isGroupChat) {
      groupChannel.name
    } else if (groupChannel.isOneOnOneChat && groupChannel.members.size >= 2) {
      val groupUser = dataExtractor.getGroupUser(groupChannel.members[0])
      if (!groupUser.isCurrentUser) groupUser.teamName else dataExtractor.getGroupUser(groupChannel.members[1]).teamName
    } else {
      ""
    }
  }

  override fun getChannelName(): String? = groupName

  override fun getChannelProfileUrl(): String? {
    return profilePicToShow
  }

  override fun isUserOperator(): Boolean {
    // True only when the current user's own role is exactly OPERATOR.
    return getGroupChannel().myRole === Role.OPERATOR
  }

  /**
   * The cached name and picture are not recomputed here.
   */
  override fun refresh(): Observable<Boolean> {
    return refreshChannel()
  }
}
