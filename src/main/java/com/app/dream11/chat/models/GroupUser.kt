/*
 * Wraps a chat service member for the group screens. The user id, team name and membership state
 * are read live from the member on every call. The first name, picture and current-user flag are
 * fixed by the caller.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IGroupUser
import com.sendbird.android.channel.Role
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState

/**
 * A member of a group chat with the first name, picture and current-user flag that the app worked
 * out from their metadata; an operator of the channel is a group admin.
 */
class GroupUser(
    private val member: Member,
    private val name: String?,
    private val profileUrl: String?,
    override val isCurrentUser: Boolean
) : IGroupUser {
    /**
     * Starts from the member's role when the object is built, but setAdmin can overwrite it, so it
     * may later differ from the member's current role.
     */
    private var admin = member.role == Role.OPERATOR

    override val userId: String get() = member.userId
    override val teamName: String get() = member.nickname
    val firstName: String? get() = name
    override val profilePicUrl: String? get() = profileUrl

    override fun setAdmin(isAdmin: Boolean) {
        admin = isAdmin
    }

    override fun isAdmin(): Boolean = admin

    override fun isMemberInvited(): Boolean = member.memberState == MemberState.INVITED

    override fun getHasMemberJoined(): Boolean = member.memberState == MemberState.JOINED
}
