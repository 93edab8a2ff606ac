// Stand-in for the Sendbird Chat SDK's GroupChannelListQueryParams (sendbird-chat is not served).
package com.sendbird.android.params

import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MyMemberStateFilter

class GroupChannelListQueryParams {
    var customTypesFilter: List<String>? = null
    var includeEmpty: Boolean = false
    var limit: Int = 20
    var order: GroupChannelListQueryOrder = GroupChannelListQueryOrder.CHRONOLOGICAL
    var myMemberStateFilter: MyMemberStateFilter = MyMemberStateFilter.ALL
}
