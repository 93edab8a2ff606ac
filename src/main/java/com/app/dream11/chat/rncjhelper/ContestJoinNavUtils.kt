/*
 * Turns a flat RNCJHelperParams into the JSON string for a contest join. getCJIParams regroups the
 * flat fields into a ContestJoinInitiatorParams that holds two nested objects:
 * ContestJoinEventParams for source and screen details, and EventParamsForContestJoinMethod for
 * contest attributes. The shared Gson in the companion then serializes the whole tree. leagueId,
 * tourId and roundId are copied both to the top level and into the method params, where leagueId
 * becomes contestId. The method keeps no state between calls, so callers need no set-up or call
 * order.
 */
package com.app.dream11.chat.rncjhelper

import com.google.gson.Gson

/**
 * The class has no instance members, so callers reach everything through the companion.
 */
class ContestJoinNavUtils {

    companion object {
        /**
         * The instance is built on first access and reused by every later call; Kotlin's default
         * lazy mode is synchronized, so concurrent first calls still get one instance.
         */
        val gson: Gson by lazy {
            Gson()
        }

        /**
         * Copies the incoming params into ContestJoinInitiatorParams, pinning some values:
         * shouldHandleToast and isFromNative are always true and isAdmin is always false.
         * Returns the Gson JSON string.
         */
        internal fun getCJIParams(rnCjParams: RNCJHelperParams): String {
            // The unnamed false comes right after teamIds (shouldCheckGeoLocation), so it binds by position;
            // moving it or naming arguments before it changes which parameter it fills.
            val contestJoinInitiatorParams = ContestJoinInitiatorParams(

                isOnBoarding = rnCjParams.isOnBoarding,
                isQuickJoinModeOn = rnCjParams.isQuickJoinModeOn,
                tourId = rnCjParams.tourId,
                roundId = rnCjParams.roundId,
                site = rnCjParams.site,
                currentTime = rnCjParams.currentTime,
                shouldHandleToast = true,
                leagueId = rnCjParams.leagueId,
                teamIds = rnCjParams.teamIds,
                false,
                triggerLeagueJoinEvent = rnCjParams.triggerLeagueJoinEvent,
                isFromNative = true,
                extraParams = ContestJoinEventParams(
                    source = rnCjParams.source,
                    flow = rnCjParams.flow,
                    channelUrl = rnCjParams.channelUrl,
                    contestPage = rnCjParams.contestPage,
                    joinedViaInvite = rnCjParams.joinedViaInvite,
                    srcScreen = rnCjParams.srcScreen,
                    previousScreenName = rnCjParams.previousScreenName
                ),
                extraParamsForContestJoinMethod = EventParamsForContestJoinMethod(
                    sectionID = rnCjParams.sectionID,
                    contestCategory = rnCjParams.contestCategory,
                    isConfirmed = rnCjParams.isConfirmed,
                    isMultiEntry = rnCjParams.isMultiEntry,
                    contestSize = rnCjParams.contestSize,
                    prizeAmount = rnCjParams.prizeAmount,
                    sectionSequenceNumber = rnCjParams.sectionSequenceNumber,
                    channel_member_count = rnCjParams.channelMemberCount,
                    contestType = rnCjParams.contestType,
                    currentSize = rnCjParams.currentSize,
                    has_network = rnCjParams.has_network,
                    isAdmin = false,
                    isRejoin = rnCjParams.isRejoin,
                    network_count = rnCjParams.network_count,
                    network_label = rnCjParams.network_label,
                    behaviour = rnCjParams.behaviour,
                    entryFee = rnCjParams.entryFee,
                    inviteCode = rnCjParams.inviteCode,
                    contestId = rnCjParams.leagueId,
                    tourId = rnCjParams.tourId,
                    roundId = rnCjParams.roundId,
                    channelCustomType = rnCjParams.channelCustomType
                )

            )

            // The default Gson settings apply here, so any field that is null is left out of the
            // string instead of being written as null.
            return gson.toJson(contestJoinInitiatorParams)
        }
    }
}
