package com.sendbird.android.channel

import com.sendbird.android.user.Member

/**
 * Represents the delivery status of a message to a [Member] within a [BaseChannel].
 * This class encapsulates the [Member] who received the message and the [timestamp]
 * indicating when the message was delivered to that specific [Member].
 *
 * @property [member] A [Member] who received the message in the [BaseChannel].
 * @property [timestamp] The timestamp of the date the message was delivered to this member.
 */
public data class DeliveryStatus internal constructor(
    val member: Member,
    val timestamp: Long
)
