// Stand-in for the Sendbird Chat SDK's GroupChannelHandler (sendbird-chat is not served): the group
// channel events that the in-memory chat service (InMemoryChatService) tells the registered handlers of.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User

/**
 * Unlike the SDK's, this lacks onReadStatusUpdated, onDeliveryStatusUpdated and
 * onUserDeclinedInvitation.
 */
abstract class GroupChannelHandler : BaseChannelHandler() {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)

    open fun onTypingStatusUpdated(channel: GroupChannel) {}

    open fun onUserJoined(channel: GroupChannel, user: User) {}

    open fun onUserLeft(channel: GroupChannel, user: User) {}

    open fun onUserReceivedInvitation(channel: GroupChannel, inviter: User?, invitees: List<User>) {}
}
