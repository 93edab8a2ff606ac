/*
 * Converts the chat service's message, user, member and error objects into the app's types. It
 * also gives the chat layer storage, encryption and event callbacks, which implementers supply.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.model.ErrorModel
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

/**
 * What the chat channels need from the chat feature: the chat service's objects turned into the
 * app's, its errors into ErrorModels, encrypted payloads, stored drafts, and word of sends, reads and
 * mute changes.
 */
interface ISendbirdDataExtractor {
    /**
     * Both the input and the result may be null.
     */
    fun getMessage(message: BaseMessage?): IMessage?

    fun getUserInfo(chatUser: User): IChatUser

    fun getGroupUser(member: Member): IGroupUser

    fun mapErrorFromSendbird(throwable: Throwable): ErrorModel

    fun getEncryptedData(plainText: String): String?

    fun onMessageSent(groupChannel: BaseChannel)

    fun onMessageRead(groupChannel: BaseChannel)

    fun onGroupMuteStatusChanged(groupChannel: BaseChannel)

    /**
     * Drafts and other strings are kept by key, and the getter returns a non-null String.
     */
    fun getStringFromStorage(key: String): String

    fun setStringToStorage(key: String, value: String)
}
