package com.app.dream11.chat.rncjhelper

import java.util.ArrayList

/**
 * Params required to initiate a contest join.
 */
data class ContestJoinInitiatorParams(
    val isOnBoarding: Boolean,
    val isQuickJoinModeOn: Boolean,
    val tourId: Int,
    val roundId: Int,
    val site: String,
    val currentTime: String,
    val shouldHandleToast: Boolean,
    val leagueId: String,
    val teamIds: ArrayList<Int>,
    val shouldCheckGeoLocation: Boolean = false,
    val triggerLeagueJoinEvent: Boolean = false,
    val isFromNative: Boolean = true,
    val extraParams: ContestJoinEventParams,
    val extraParamsForContestJoinMethod: EventParamsForContestJoinMethod
)
