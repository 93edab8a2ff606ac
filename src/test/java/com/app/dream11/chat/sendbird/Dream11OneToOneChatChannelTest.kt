/*
 * Builds a DM channel by hand, where "friend" has joined and "me" is only invited, and registers
 * it with InMemoryChatService. It then checks that Dream11OneToOneChatChannel names the other
 * member as the opponent, reports both member states and, after joinChannel, sees "me" as joined.
 * The looper is idled so the join's answer arrives before the final check.
 */
package com.app.dream11.chat.sendbird

import android.os.Looper
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.MemberState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Dream11OneToOneChatChannelTest {

    @Test
    fun acceptingAMessageRequestJoinsTheChatWithTheOtherUserAsOpponent() {
        InMemoryChatService.reset()
        FakeChatExtractor.connectAs("me")
        val request = GroupChannel("dm-1", customType = "DM")
        request.addMember(InMemoryChatService.user("friend"), MemberState.JOINED)
        // The current user starts as INVITED, so the channel is a request that joining accepts.
        request.addMember(InMemoryChatService.user("me"), MemberState.INVITED)
        val chat = Dream11OneToOneChatChannel(InMemoryChatService.putChannel(request), FakeChatExtractor())

        assertEquals("friend", chat.getOpponent()?.userId)
        assertTrue(chat.amInInvitedState() && chat.isOpponentInJoinedState() && chat.isDM())

        chat.joinChannel().test().also { shadowOf(Looper.getMainLooper()).idle() }.assertValue(true)
        // The join's answer updates the current user's own member state.
        assertTrue(chat.amInJoinedState())
    }
}
