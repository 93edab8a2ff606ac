package com.app.dream11.chat.sendbird

import android.app.Application
import android.os.Looper
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.model.ErrorModel
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseChatChannelTest {

    private val sent = mutableListOf<BaseChannel>()

    private val extractor = object : ISendbirdDataExtractor {
        override fun getMessage(message: BaseMessage?): IMessage? = message?.let {
            object : IMessage {
                override val messageId = it.messageId
                override val message: String? = it.message
                override val customType = it.customType
                override val data = it.data
                override val sender: IChatUser? = null
            }
        }

        override fun mapErrorFromSendbird(throwable: Throwable) = ErrorModel().also {
            it.error.httpCode = (throwable as SendbirdException).code
        }

        override fun onMessageSent(groupChannel: BaseChannel) {
            sent.add(groupChannel)
        }

        override fun getUserInfo(chatUser: User): IChatUser = throw UnsupportedOperationException()
        override fun getGroupUser(member: Member): IGroupUser = throw UnsupportedOperationException()
        override fun getEncryptedData(plainText: String): String? = plainText
        override fun onMessageRead(groupChannel: BaseChannel) {}
        override fun onGroupMuteStatusChanged(groupChannel: BaseChannel) {}
        override fun getStringFromStorage(key: String) = ""
        override fun setStringToStorage(key: String, value: String) {}
    }

    private lateinit var channel: GroupChannel

    @Before
    fun connect() {
        InMemoryChatService.reset()
        val params = InitParams("APP", RuntimeEnvironment.getApplication(), false, null, false, null, null, 120, null)
        SendbirdChat.init(params, object : InitResultHandler {
            override fun onMigrationStarted() {}
            override fun onInitFailed(e: SendbirdException) {}
            override fun onInitSucceed() {}
        })
        SendbirdChat.connect("me", "token", null)
        channel = InMemoryChatService.createChannel("group-1", "GROUP_CHAT", "Friends", mapOf("me" to Role.NONE))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun textMessageIsPendingThenSentAndReachesTheChannel() {
        val events = Dream11GroupChatChannel(channel, extractor).sendTextMessage("hello", null, "", null).test()
        shadowOf(Looper.getMainLooper()).idle()

        events.assertComplete()
        assertEquals(listOf(MessageEvent.PENDING, MessageEvent.MESSAGE_SENT), events.values().map { it.event })
        assertEquals("hello", channel.lastMessage?.message)
        assertEquals(listOf<BaseChannel>(channel), sent)
    }

    @Test
    fun mutedUserGetsTheMappedErrorWithThePendingMessage() {
        channel.muteUser("me")
        val events = Dream11GroupChatChannel(channel, extractor).sendTextMessage("hello", null, "", null).test()
        shadowOf(Looper.getMainLooper()).idle()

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

        chat.setPushPreference(false).test().assertValue(false).assertComplete()
    }
}
