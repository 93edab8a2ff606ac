package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.params.common.MessagePayloadParams

/**
 * Defines a [PinnedMessageListQuery] using optional filters.
 *
 * @property channelUrl The channel URL to filter the list of messages by.
 * @property channelType The [ChannelType] of the channel.
 * @property limit The number of [BaseMessage] instances to fetch at a time.
 * @property messagePayloadParams The [MessagePayloadParams] to be applied to a [PinnedMessageListQuery] instance's result.
 * @property includePollDetails Whether to include [Poll] details and [PollOption] instances in the results.
 * @constructor Defines a [PinnedMessageListQuery] using optional filters.
 *
 * @see ChannelType
 */
class PinnedMessageListQueryParams(
    var channelType: ChannelType,
    var channelUrl: String
) {
    /**
     * Null leaves the limit unset rather than forcing a value.
     */
    var limit: Int? = null

    var messagePayloadParams: MessagePayloadParams? = null

    /**
     * Null leaves the choice unset rather than meaning false.
     */
    var includePollDetails: Boolean? = null

    /**
     * The payload argument is named pinnedMessageParams, not messagePayloadParams, so
     * named-argument callers must use that name.
     */
    fun copy(
        channelType: ChannelType = this.channelType,
        channelUrl: String = this.channelUrl,
        limit: Int? = this.limit,
        pinnedMessageParams: MessagePayloadParams? = this.messagePayloadParams,
        includePollDetails: Boolean? = this.includePollDetails
    ): PinnedMessageListQueryParams {
        return PinnedMessageListQueryParams(channelType, channelUrl).also {
            it.limit = limit
            // The payload params are copied so the two instances don't share one mutable object.
            it.messagePayloadParams = pinnedMessageParams?.copy()
            it.includePollDetails = includePollDetails
        }
    }
}
