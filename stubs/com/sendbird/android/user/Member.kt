// Stand-in for the Sendbird Chat SDK's Member (sendbird-chat is not served): a user in a channel,
// with their membership state and role.
package com.sendbird.android.user

import com.sendbird.android.channel.Role

class Member(
    user: User,
    var memberState: MemberState = MemberState.JOINED,
    var role: Role = Role.NONE
) : User(user.userId, user.nickname, user.profileUrl)
