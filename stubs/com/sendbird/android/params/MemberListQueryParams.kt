// Stand-in for the Sendbird Chat SDK's MemberListQueryParams (sendbird-chat is not served).
package com.sendbird.android.params

import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.user.query.MemberListQuery

class MemberListQueryParams(
    var order: MemberListQuery.Order = MemberListQuery.Order.MEMBER_NICKNAME_ALPHABETICAL,
    var memberStateFilter: MemberStateFilter = MemberStateFilter.ALL,
    var nicknameStartsWithFilter: String? = null,
    var limit: Int = 20
)
