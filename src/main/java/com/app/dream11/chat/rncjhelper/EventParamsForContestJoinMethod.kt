/*
 * Carries the contest and channel attributes that travel with a join request as the
 * extraParamsForContestJoinMethod part of the serialized payload. The defaults only help Kotlin
 * callers that leave fields out; getCJIParams passes every field explicitly.
 */
package com.app.dream11.chat.rncjhelper

data class EventParamsForContestJoinMethod(
    val sectionID: Int = -1,
    val contestCategory: String,
    val isConfirmed: Boolean,
    val isMultiEntry: Boolean,
    val contestSize: Int,
    val prizeAmount: Double,
    val sectionSequenceNumber: Int,
    val channel_member_count: Int = 0,
    val contestType: String,
    val currentSize: Int,
    val has_network: Boolean,
    val isAdmin: Boolean = false,
    val isRejoin: Boolean = false,
    val network_count: Int,
    val network_label: String,
    val behaviour: String,
    val entryFee: Double,
    val inviteCode: String,
    val contestId: String,
    val tourId: Int,
    val roundId: Int,
    val channelCustomType: String = ""
)
