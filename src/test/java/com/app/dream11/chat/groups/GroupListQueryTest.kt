/*
 * Checks that GroupListQuery pages through a Sendbird group channel collection and returns only
 * channels the current user has joined. Three channels are seeded in the in-memory service, and
 * only group-1 and dm-1 include user me, so group-2 must never appear. With a page limit of 1, the
 * first fetch leaves hasMoreGroups true, and the second fetch exhausts the joined set.
 */
package com.app.dream11.chat.groups

import android.os.Looper
import com.app.dream11.chat.sendbird.FakeChatExtractor
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupListQueryTest {

    @Test
    fun chatListPagesThroughTheUsersJoinedGroups() {
        InMemoryChatService.reset()
        // Sets the current user against which the JOINED member-state filter is applied.
        FakeChatExtractor.connectAs("me")
        InMemoryChatService.createChannel("group-1", "GROUP_CHAT", "Friends", mapOf("me" to Role.NONE))
        InMemoryChatService.createChannel("group-2", "GROUP_CHAT", "Others", mapOf("you" to Role.NONE))
        InMemoryChatService.createChannel("dm-1", "DM", "", mapOf("me" to Role.NONE))
        val params = GroupChannelListQueryParams().apply {
            // Both custom types are requested, and includeEmpty keeps channels without messages,
            // which every seeded channel is.
            customTypesFilter = listOf("GROUP_CHAT", "DM")
            includeEmpty = true
            limit = 1
            myMemberStateFilter = MyMemberStateFilter.JOINED
        }
        val query = GroupListQuery(
            SendbirdChat.createGroupChannelCollection(
                GroupChannelCollectionCreateParams(GroupChannel.createMyGroupChannelListQuery(params))),
            FakeChatExtractor())

        val first = query.fetchGroupList().test()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(query.hasMoreGroups())
        val second = query.fetchGroupList().test()
        shadowOf(Looper.getMainLooper()).idle()

        // Pages are merged and compared as a set, so the test does not depend on which channel
        // comes first.
        val urls = (first.values() + second.values()).flatMap { page -> page.chatChannelList.map { it.getChannelUrl() } }
        assertEquals(setOf("group-1", "dm-1"), urls.toSet())
        assertFalse(query.hasMoreGroups())
        // The first fetch's observable completes after emitting its single page.
        first.assertComplete()
    }
}
