/*
 * Sends ChatEventHelper's analytics events for a one-to-one channel and reads them back from the
 * Robolectric log under the AnalyticsTracker tag. setUp connects as user 7, builds a DM with
 * members 42 and 7, and wraps it so the helper can work out the other user. The log is cleared
 * last, so lastEvent only sees this test's output. Assertions check substrings of the logged line,
 * so the order of properties does not matter.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.app.dream11.chat.sendbird.FakeChatExtractor
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.MemberState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.AnalyticsFeature
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChatEventHelperTest {
    /**
     * Uses the real analytics feature from the app's factories, so events follow the normal
     * tracking path that ends in the log.
     */
    private val helper = ChatEventHelper(
        AnalyticsFeature(DataHolderFactory.getInstance().provider, ServiceFactory.getInstance().serviceProvider)
    )

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        InMemoryChatService.reset()
        FakeChatExtractor.connectAs("7")
        // The channel is built directly and registered with putChannel, so its URL and member set
        // are exactly what the assertions expect.
        val dm = GroupChannel("dm-7-42", customType = "DM")
        dm.addMember(InMemoryChatService.user("42"), MemberState.JOINED)
        dm.addMember(InMemoryChatService.user("7"), MemberState.JOINED)
        // other_user_id resolves to 42 because 42 is the member other than the connected user 7.
        helper.chatChannel = Dream11OneToOneChatChannel(InMemoryChatService.putChannel(dm), FakeChatExtractor())
        ShadowLog.clear()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun lastEvent() = ShadowLog.getLogsForTag("AnalyticsTracker").last().msg

    @Test
    fun aSentMessageReachesTheTrackerWithTheChannelsProperties() {
        // MessageId comes from 5L and message_length from 11; the final argument is the contest
        // id, and passing a non-numeric string exercises the case asserted below.
        helper.sendMessageSentEvent(5L, "text", 11, null, null, "", "", "chat_window", "not-a-number")

        val line = lastEvent()
        assertTrue(line, line.startsWith("Events: MessageSent"))
        assertTrue(line, line.contains("channelUrl=dm-7-42") && line.contains("other_user_id=42"))
        assertTrue(line, line.contains("MessageId=5") && line.contains("message_length=11") && line.contains("isReply=false"))
        // A contest id that is not a number is left out.
        assertTrue(line, !line.contains("contestId"))
    }

    @Test
    fun aClosedChatReportsItsMessagesAndTheOpponentThroughTheBuiltEvent() {
        // The start time is 5,000 ms before o.currentTimeMillis(), and the logged line must
        // contain timeSpent=5, a whole-second value.
        helper.trackChatClosedEvent("back", 3, o.currentTimeMillis() - 5_000, "chat_list")

        val line = lastEvent()
        assertTrue(line, line.startsWith("Events: ChatClosed"))
        assertTrue(line, line.contains("noOfMessages=3") && line.contains("other_user_id=42") && line.contains("timeSpent=5"))
    }
}
