// Stand-in for the Sendbird Chat SDK's MessageListParams (sendbird-chat is not served).
package com.sendbird.android.params

import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.params.common.MessagePayloadFilter

class MessageListParams {
    var previousResultSize: Int = 20
    var nextResultSize: Int = 20
    var isReverse: Boolean = false
    var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()

    /** Whether a message at exactly the starting point is part of the result. */
    var inclusive: Boolean = false
        private set

    fun setInclusive(inclusive: Boolean) {
        this.inclusive = inclusive
    }
}
