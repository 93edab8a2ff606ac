/*
 * Checks that opening a group chat emits its messages oldest first. An in-memory chat service gets
 * a group channel with three received messages, and the channel wrapper fetches its initial
 * messages. The test observer must then complete with a single list in the order the messages were
 * received.
 */
package com.sendbird.android.collection

import android.os.Looper
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.FakeChatExtractor
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.Role
import com.sendbird.android.message.UserMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening a group chat (job C3): the collection's API result reaches the chat through ApiResultNotifier. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiResultNotifierTest {

    @Test
    fun openingAGroupChatGivesItsMessagesOldestFirst() {
        // The in-memory service is reset and the current user is set before the channel is made,
        // so only these three messages exist.
        InMemoryChatService.reset()
        FakeChatExtractor.connectAs("me")
        val channel = InMemoryChatService.createChannel("group-1", "GROUP_CHAT", "Friends", mapOf("me" to Role.NONE))
        listOf("first", "second", "third").forEach {
            channel.receiveMessage(UserMessage(InMemoryChatService.nextMessageId(), channel.url, InMemoryChatService.now(), it, "", "", null))
        }

        val initial = Dream11GroupChatChannel(channel, FakeChatExtractor()).fetchInitialMessages(false, false).test()
        // Runs the work queued on the main looper before the observer is checked.
        shadowOf(Looper.getMainLooper()).idle()

        initial.assertComplete()
        assertEquals(listOf("first", "second", "third"), initial.values().single().map { it.message })
    }
}
