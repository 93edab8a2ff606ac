package com.sendbird.android.internal.message

import com.sendbird.android.message.BaseMessage

/**
 * Class that bundles the result of getting a list of messages.
 *
 * @property messages The list of messages returned.
 * @property hasNext Used to query the next page.
 * @property isContinuous Tells whether the [messages] list is continuous with local cache.
 */
data class GetMessagesResult(
    val messages: List<BaseMessage>,
    val hasNext: Boolean? = null,
    val isContinuous: Boolean? = null
)
