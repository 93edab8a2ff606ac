/*
 * Implements ISendbirdDataExtractor with minimal models for the channel tests. Messages, members
 * and users are wrapped in anonymous objects that read straight from the SDK objects, and errors
 * keep only the service's code. Every channel passed to onMessageSent is collected in sent, while
 * the storage, read and mute hooks do nothing. The companion's connectAs starts the SDK at most
 * once per process and then connects the given user. It idles the main looper so the connection
 * finishes before the test goes on.
 */
package com.app.dream11.chat.sendbird

import android.os.Looper
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.model.ErrorModel
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat feature's side of the channels, as the tests need it: plain models, codes kept in errors. */
class FakeChatExtractor : ISendbirdDataExtractor {
    /**
     * onMessageSent appends to it in call order, with no de-duplication, so tests can compare it
     * with an exact list of channels.
     */
    val sent = mutableListOf<BaseChannel>()

    override fun getMessage(message: BaseMessage?): IMessage? = message?.let {
        object : IMessage {
            override val messageId = it.messageId
            override val message: String? = it.message
            override val customType = it.customType
            override val data = it.data
            /**
             * Always null, so nothing a test reads from these messages includes sender details.
             */
            override val sender: IChatUser? = null
        }
    }

    override fun getGroupUser(member: Member): IGroupUser = object : IGroupUser {
        // Starts false and changes only through setAdmin; the member's role in the channel is
        // never consulted.
        private var admin = false
        override val userId = member.userId
        // Evaluated once, when the object is built, so a later connectAs as another user does not
        // change it.
        override val isCurrentUser = member.userId == SendbirdChat.currentUser?.userId
        override fun setAdmin(isAdmin: Boolean) {
            admin = isAdmin
        }
        override fun isAdmin() = admin
        override fun isMemberInvited() = member.memberState == MemberState.INVITED
        override fun getHasMemberJoined() = member.memberState == MemberState.JOINED
    }

    override fun mapErrorFromSendbird(throwable: Throwable) = ErrorModel().also {
        // Expects a SendbirdException. Its code becomes the ErrorModel's httpCode, which tests
        // compare with InMemoryChatService's error constants.
        it.error.httpCode = (throwable as SendbirdException).code
    }

    override fun onMessageSent(groupChannel: BaseChannel) {
        sent.add(groupChannel)
    }

    override fun getUserInfo(chatUser: User): IChatUser = object : IChatUser {
        override val userId = chatUser.userId
    }

    /**
     * Returns the text unchanged, so data that goes through it stays readable in assertions.
     */
    override fun getEncryptedData(plainText: String): String? = plainText
    override fun onMessageRead(groupChannel: BaseChannel) {}
    override fun onGroupMuteStatusChanged(groupChannel: BaseChannel) {}
    override fun getStringFromStorage(key: String) = ""
    override fun setStringToStorage(key: String, value: String) {}

    companion object {
        /** The client started (once) and connected as the user. */
        fun connectAs(userId: String) {
            // init runs only the first time in the process; later calls only connect, which
            // switches the current user.
            if (!SendbirdChat.isInitialized) {
                val params = InitParams("APP", RuntimeEnvironment.getApplication(), false, null, false, null, null, 120, null)
                SendbirdChat.init(params, object : InitResultHandler {
                    override fun onMigrationStarted() {}
                    override fun onInitFailed(e: SendbirdException) {}
                    override fun onInitSucceed() {}
                })
            }
            SendbirdChat.connect(userId, "token", null)
            // Idling lets the connection's answer run before the caller continues.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
