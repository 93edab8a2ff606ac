// Stand-in for the Sendbird Chat SDK's GroupChannelListQuery (sendbird-chat is not served): the
// current user's channels in the in-memory chat service (InMemoryChatService) that pass the
// params' filters, in the params' order, a page of `limit` at a time.
package com.sendbird.android.channel.query

import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.user.MemberState

class GroupChannelListQuery(private val params: GroupChannelListQueryParams) {
    private var offset = 0

    var hasNext: Boolean = true
        private set

    /** The next page; empty once every channel was given. */
    internal fun nextPage(): List<GroupChannel> {
        // Each call filters and sorts every in-memory channel afresh and skips the count already
        // given, so, unlike the SDK's server paging, a channel that moves between calls can repeat
        // or be missed.
        val all = matching()
        val page = all.drop(offset).take(params.limit.coerceAtLeast(1))
        offset += page.size
        hasNext = offset < all.size
        return page
    }

    private fun matching(): List<GroupChannel> {
        val states = when (params.myMemberStateFilter) {
            MyMemberStateFilter.ALL -> setOf(MemberState.JOINED, MemberState.INVITED)
            MyMemberStateFilter.JOINED -> setOf(MemberState.JOINED)
            MyMemberStateFilter.INVITED -> setOf(MemberState.INVITED)
        }
        val types = params.customTypesFilter
        val channels = InMemoryChatService.channels().filter { channel ->
            channel.myMemberState in states &&
                (types.isNullOrEmpty() || channel.customType in types) &&
                (params.includeEmpty || channel.lastMessage != null)
        }
        return when (params.order) {
            GroupChannelListQueryOrder.LATEST_LAST_MESSAGE ->
                channels.sortedByDescending { it.lastMessage?.createdAt ?: Long.MIN_VALUE }
            GroupChannelListQueryOrder.CHRONOLOGICAL -> channels
        }
    }
}
