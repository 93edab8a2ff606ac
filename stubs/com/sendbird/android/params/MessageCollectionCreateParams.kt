// Stand-in for the Sendbird Chat SDK's MessageCollectionCreateParams (sendbird-chat is not served).
package com.sendbird.android.params

import com.sendbird.android.channel.GroupChannel

class MessageCollectionCreateParams(
    val channel: GroupChannel,
    val messageListParams: MessageListParams
) {
    /** Time in milliseconds that the collection starts from; Long.MAX_VALUE is the newest end. */
    var startingPoint: Long = Long.MAX_VALUE
}
