/*
 * Supplies the ids, site, login state and feature flags a contest detail page needs; the contest
 * id is the one value that may be null.
 */
package com.app.dream11.chat

import common.DeviceInfo

/** A contest as a contest detail page is opened for it (ContestNavUtils.getContestDetailRnParams). */
interface ReactLeagueDetail {
    fun getDeviceInfo(): DeviceInfo
    fun getSite(): String
    fun getMatchId(): Int
    fun getTourId(): Int
    fun getUserId(): Int
    fun getContestId(): String?
    fun getGameId(): String
    fun getShouldFetchJoinedInfo(): Boolean
    fun isLoggedIn(): Boolean
    fun isNetworkInContestEnabled(): Boolean
    fun isDreamTeamEnabled(): Boolean
}
