/*
 * Checks three things about a group channel's participant list fetched through a
 * GroupMemberListQuery. It comes in pages, the current user is left out, and operator-role members
 * are reported as admins. Three members are seeded with a page limit of 2, so two fetches are
 * needed before hasMoreMember turns false.
 */
package com.app.dream11.chat.groups

import android.os.Looper
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.FakeChatExtractor
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.Role
import com.sendbird.android.params.MemberListQueryParams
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
class GroupMemberListQueryTest {

    @Test
    fun participantsComePagedWithAdminsMarkedAndWithoutTheCurrentUser() {
        InMemoryChatService.reset()
        FakeChatExtractor.connectAs("me")
        val channel = InMemoryChatService.createChannel(
            "group-1", "GROUP_CHAT", "Friends",
            mapOf("me" to Role.NONE, "admin" to Role.OPERATOR, "friend" to Role.NONE)
        )
        val extractor = FakeChatExtractor()
        // The same query object is passed to both pagination calls; it carries the paging position
        // from the first call to the second.
        val query = GroupMemberListQuery(channel.createMemberListQuery(MemberListQueryParams(limit = 2)), extractor)
        val chat = Dream11GroupChatChannel(channel, extractor)

        val firstPage = chat.getParticipantListPagination(query).test()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(query.hasMoreMember())
        val secondPage = chat.getParticipantListPagination(query).test()
        shadowOf(Looper.getMainLooper()).idle()

        val participants = firstPage.values().single() + secondPage.values().single()
        assertEquals(listOf("admin", "friend"), participants.map { it.userId }.sorted())
        // Role.OPERATOR maps to isAdmin true, and Role.NONE members map to false.
        assertEquals(listOf("admin"), participants.filter { it.isAdmin() }.map { it.userId })
        assertFalse(query.hasMoreMember())
    }
}
