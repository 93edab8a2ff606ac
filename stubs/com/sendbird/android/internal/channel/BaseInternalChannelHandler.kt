// Stand-in for the Sendbird Chat SDK's BaseInternalChannelHandler (sendbird-chat is not served): the
// channel events that the SDK's own parts hear beside the app's channel handlers, as
// InternalFeedChannelHandler passes them on. The stand-in keeps no local cache, sends no message
// updates, feedback or polls, so it tells of none of them.
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

interface BaseInternalChannelHandler {
    fun onMessageOffsetTimestampChanged(channel: BaseChannel)

    fun onLocalMessageUpserted(upsertResult: MessageUpsertResult)

    fun onLocalMessageCancelled(canceledMessage: BaseMessage)

    fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage)

    fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent)

    fun onFeedbackUpdated(message: BaseMessage)
}
