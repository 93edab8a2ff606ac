package com.app.dream11.chat

import com.sendbird.android.channel.GroupChannel

/** A group chat, as opposed to a one-to-one chat. */
val GroupChannel.isGroupChat: Boolean
    get() = customType == "GROUP_CHAT"

/** A direct message between two users. */
val GroupChannel.isOneOnOneChat: Boolean
    get() = customType == "DM"

/**
 * A one-to-one channel that is not a direct message yet: the third kind the chat list shows,
 * besides "GROUP_CHAT" and "DM".
 */
val GroupChannel.isOnOnOneGhostChannel: Boolean
    get() = customType == "X"

/** Pushes are shown unless the user turned them off for the channel. */
fun isPushNotificationsToBeShown(channel: GroupChannel): Boolean =
    channel.myPushTriggerOption != GroupChannel.PushTriggerOption.OFF
