/*
 * Drives Dream11GroupChatChannel against InMemoryChatService, with FakeChatExtractor recording the
 * channels that had a message sent and keeping the service's error codes in ErrorModel. Each test
 * starts from a reset service, connects as "me" and creates "group-1", where "me" is a plain
 * member and "admin" an operator. The channel's calls return Rx streams that are subscribed with
 * test(). The main looper is then idled so the service's answers are delivered. The assertions
 * read both the emitted events and the channel's own state.
 */
package com.app.dream11.chat.sendbird

import android.os.Looper
import com.app.dream11.model.ErrorModel
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.message.UserMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseChatChannelTest {

    private val extractor = FakeChatExtractor()
    private val sent get() = extractor.sent

    private lateinit var channel: GroupChannel

    @Before
    fun connect() {
        // The shared in-memory service is reset before connecting, so no channel, member or mute
        // from an earlier test carries over.
        InMemoryChatService.reset()
        FakeChatExtractor.connectAs("me")
        channel = InMemoryChatService.createChannel(
            "group-1", "GROUP_CHAT", "Friends", mapOf("me" to Role.NONE, "admin" to Role.OPERATOR)
        )
    }

    @Test
    fun textMessageIsPendingThenSentAndReachesTheChannel() {
        val events = Dream11GroupChatChannel(channel, extractor).sendTextMessage("hello", null, "", null).test()
        // The service answers through the main looper; idling it lets the stream emit and complete
        // before the assertions run.
        shadowOf(Looper.getMainLooper()).idle()

        events.assertComplete()
        // PENDING comes before the service confirms and MESSAGE_SENT after. onMessageSent adds the
        // channel to sent exactly once.
        assertEquals(listOf(MessageEvent.PENDING, MessageEvent.MESSAGE_SENT), events.values().map { it.event })
        assertEquals("hello", channel.lastMessage?.message)
        assertEquals(listOf<BaseChannel>(channel), sent)
    }

    @Test
    fun mutedUserGetsTheMappedErrorWithThePendingMessage() {
        // Muting the connected user makes the service refuse the send.
        channel.muteUser("me")
        val events = Dream11GroupChatChannel(channel, extractor).sendTextMessage("hello", null, "", null).test()
        shadowOf(Looper.getMainLooper()).idle()

        // The last event is ERROR and still carries the pending message's text.
        // mapErrorFromSendbird copies the service's muted code into httpCode, and the channel is
        // left with no last message.
        val failure = events.values().last()
        assertEquals(MessageEvent.ERROR, failure.event)
        assertEquals("hello", failure.message?.message)
        assertEquals(InMemoryChatService.ERR_USER_MUTED, failure.error?.error?.httpCode)
        assertEquals(null, channel.lastMessage)
    }

    @Test
    fun pushPreferenceAlreadyInPlaceIsNotSentAgain() {
        val chat = Dream11GroupChatChannel(channel, extractor)
        chat.setPushPreference(false).test()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GroupChannel.PushTriggerOption.OFF, channel.myPushTriggerOption)

        // This second call completes with false without the looper being idled. That can only
        // happen if it answers without a new service request, because the setting is already OFF.
        chat.setPushPreference(false).test().assertValue(false).assertComplete()
    }

    @Test
    fun reactionIsAddedToASentMessageAndRefusedForAnUnknownOne() {
        val chat = Dream11GroupChatChannel(channel, extractor)
        chat.sendTextMessage("hello", null, "", null).test()
        shadowOf(Looper.getMainLooper()).idle()
        val message = channel.lastMessage!!

        val added = chat.addMessageReaction(message, "like").test()
        // A message id of -1 that the service never stored, so removing a reaction from it fails
        // with the not-found code.
        val stranger = UserMessage(-1, channel.url, 0, "", "", "", null)
        val refused = chat.removeMessageReaction(stranger, "like").test()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("like", added.values().single().key)
        // The reaction is stored on the message under its key, with the connected user's id.
        assertEquals(listOf("me"), message.reactions["like"])
        assertEquals(InMemoryChatService.ERR_RESOURCE_NOT_FOUND, (refused.errors().single() as ErrorModel).error.httpCode)
    }

    @Test
    fun onlyAnOperatorRemovesAMember() {
        val chat = Dream11GroupChatChannel(channel, extractor)
        // "me" is not an operator, so removing "admin" is refused with the not-authorized code and
        // isUserOperator is false.
        val refused = chat.removeUser("admin", "spam", 0).test()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InMemoryChatService.ERR_NOT_AUTHORIZED, (refused.errors().single() as ErrorModel).error.httpCode)
        assertEquals(false, chat.isUserOperator())

        // Reconnecting as "admin" changes the current user, and the same chat object can then
        // remove "me", leaving only "admin" as a member.
        FakeChatExtractor.connectAs("admin")
        chat.removeUser("me", "spam", 0).test().also { shadowOf(Looper.getMainLooper()).idle() }.assertValue(true)
        assertEquals(listOf("admin"), channel.members.map { it.userId })
    }
}
