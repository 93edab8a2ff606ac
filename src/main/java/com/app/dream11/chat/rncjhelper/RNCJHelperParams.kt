/*
 * Groups the IDs, sizes, amounts, flags and screen names passed around together into one value
 * object. As a data class it gets equals, hashCode, toString and copy built from every constructor
 * field.
 */
package com.app.dream11.chat.rncjhelper

import java.util.ArrayList

/**
 * Only teamIds and triggerLeagueJoinEvent are var, so they can change after construction. The
 * teamIds list is held by reference, so later changes to that list show here. Callers may leave
 * out fields that have defaults.
 */
internal data class RNCJHelperParams(
    val isOnBoarding: Boolean = false,
    val isQuickJoinModeOn: Boolean = false,
    val tourId: Int,
    val roundId: Int,
    val site: String,
    val currentTime: String,
    val shouldHandleToast: Boolean = false,
    val leagueId: String,
    var teamIds: ArrayList<Int>,
    val sectionID: Int = -1,
    val contestCategory: String,
    val isConfirmed: Boolean,
    val isMultiEntry: Boolean,
    val contestSize: Int,
    val prizeAmount: Double,
    val contestType: String,
    val currentSize: Int,
    val has_network: Boolean,
    val isRejoin: Boolean,
    val network_count: Int,
    val network_label: String,
    val behaviour: String,
    val entryFee: Double,
    val inviteCode: String,
    val source: String,
    val flow: String,
    val channelUrl: String,
    val seriesId: String?="",
    val contestPage: String = "",
    val joinedViaInvite: Boolean,
    val srcScreen: String,
    val previousScreenName: String,
    var triggerLeagueJoinEvent: Boolean,
    val isStartFlow: Boolean = true,
    val channelMemberCount: Int = 0,
    val channelCustomType: String = "",
    val sectionSequenceNumber: Int,
)
