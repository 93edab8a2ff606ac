// Stand-in for the Sendbird Chat SDK's MemberListQuery (sendbird-chat is not served): pages through
// a channel's members as the in-memory chat service holds them.
package com.sendbird.android.user.query

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.handler.MembersHandler
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState

class MemberListQuery internal constructor(
    private val channel: GroupChannel,
    private val params: MemberListQueryParams
) {
    enum class Order { MEMBER_NICKNAME_ALPHABETICAL, OPERATOR_THEN_MEMBER_ALPHABETICAL }

    private var offset = 0

    var hasNext: Boolean = true
        private set

    fun next(handler: MembersHandler) {
        val members = matching()
        val page = members.drop(offset).take(params.limit)
        offset += page.size
        hasNext = offset < members.size
        // The SDK fetches the page from its server and calls the handler later; this stub calls it
        // at once, before next returns.
        handler.onResult(page, null)
    }

    private fun matching(): List<Member> {
        val filtered = channel.members.filter { member ->
            when (params.memberStateFilter) {
                MemberStateFilter.ALL -> true
                MemberStateFilter.JOINED -> member.memberState == MemberState.JOINED
                MemberStateFilter.INVITED -> member.memberState == MemberState.INVITED
            } && params.nicknameStartsWithFilter?.let { member.nickname.startsWith(it) } != false
        }
        val byName = filtered.sortedBy { it.nickname.lowercase() }
        return if (params.order == Order.OPERATOR_THEN_MEMBER_ALPHABETICAL) {
            byName.sortedBy { if (it.role == Role.OPERATOR) 0 else 1 }
        } else byName
    }
}
