/*
 * Extension properties that expose the helper's getters as properties. For example, otherUserId
 * gives 42 for an opponent id "42" and null for "abc".
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel

// The helper's channel values under the names its *Lambda/Track* classes read; null while no
// channel is set.

internal val ChatEventHelper.channelUrl: String? get() = getChannelUrl()
internal val ChatEventHelper.channelType: String? get() = getChannelType()
/**
 * An Int? rather than an Int, so the count can be null when no channel is set.
 */
internal val ChatEventHelper.channelMemberCount: Int? get() = getChannelMemberCount()

/** The opponent's id in a one-to-one channel; null for a group or an id that is not a number. */
internal val ChatEventHelper.otherUserId: Long?
    get() = chatChannel?.takeIf { !it.isGroupChannel }
        ?.let { (it as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() }
