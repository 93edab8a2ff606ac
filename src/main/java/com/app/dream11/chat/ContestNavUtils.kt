/*
 * Builds the parameter maps and picks the React routes for the contest detail and head-to-head
 * match picker screens. Each builder reads values from the live audio, app and league listing
 * features of FeatureProvider and from DeviceInfo, and every contest-detail builder adds the
 * combined device value made by getDeviceIdSha1. getLeagueDetailsRoute reads isPostRoundLock from
 * the FlowState to choose between the pre- and post-round-lock contest routes, filling the
 * caller's map through getContestDetailParamsFromFlowState. getMatchPickerParams chooses the
 * private contest route or the match selection route from tourId and roundId. In both route
 * methods the caller passes a mutable map that the method fills, then reads the returned route.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.HeadToHeadCreatePrivateContestFlowState
import com.app.dream11.chat.matchpicker.flowstate.HeadToHeadMatchPickerFlowState
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import common.DeviceInfo
import common.FeatureProvider
import common.FlowStateParamsHelper
import common.SportsConfigHelper
import java.io.Serializable

class ContestNavUtils {
    companion object {
        /**
         * Joins device id, IMEI, Android id and serial number with "###" separators and returns
         * what DeviceInfo.getEncValue makes of that string. If any getter returns null, the string
         * template writes the text null in its place.
         */
        @JvmStatic
        fun getDeviceIdSha1(device: DeviceInfo): String {
            val deviceId = device.getDeviceId()
            val imei = device.getImei()
            val androidId = device.getAndroidId()
            val serialNumber = device.getSerialNumber()
            val encDeviceId = device.getEncValue("$deviceId###$imei###$androidId###$serialNumber")
            return encDeviceId
        }

        /**
         * Builds params only from the ReactLeagueDetail and the DeviceInfo it carries, with no
         * FlowState involved. Every key is set unconditionally.
         */
        @JvmStatic
        fun getContestDetailRnParams(details: ReactLeagueDetail): Map<String, Serializable> {
            val layConfig = details.getDeviceInfo()
            val liveAudioFeature =
                FeatureProvider.getInstance().liveAudioFeature
            val params: MutableMap<String, Serializable> = HashMap()
            params["site"] = details.getSite()
            params["matchId"] = details.getMatchId()
            params["tourId"] = details.getTourId()
            params["userId"] = details.getUserId()
            // A null contest id becomes "-1", so the map always holds a contestId value.
            params["contestId"] = details.getContestId() ?: "-1"
            params["gameId"] = details.getGameId()
            params["version"] = layConfig.getAppVersion()
            params["imeiEnc"] = layConfig.getEncValue(layConfig.getImei())
            params["deviceIdEnc"] =
                layConfig.getEncValue(layConfig.getDeviceId())
            params["deviceIdShaEnc"] = getDeviceIdSha1(layConfig)
            params["isJoined"] = details.getShouldFetchJoinedInfo()
            params["isLoggedIn"] = details.isLoggedIn()
            params["isNetworkInContestNeeded"] = details.isNetworkInContestEnabled()
            params["isDreamTeamEnabled"] = details.isDreamTeamEnabled()
            // True only when a live match is active and its audio is playing at the same time.
            params["isWatchLivePlaying"] =
                liveAudioFeature.isLiveMatch() && liveAudioFeature.isPlaying()
            params["onboardingFlag"] =
                FeatureProvider.getInstance().appFeature.getOnboardingFlag()
            // setIsQuickJoinFeatureEnabled always returns true, so this key is always true here.
            params["shouldShowQuickJoinMode"] = setIsQuickJoinFeatureEnabled()
            return params
        }

        /**
         * Builds contest detail params from a FlowState, so the map carries the FlowState extras
         * together with app and device values.
         */
        fun getContestDetailParamsFromFlowState(flowState: FlowState): Map<String, Serializable> {
            val liveAudioFeature =
                FeatureProvider.getInstance().liveAudioFeature
            val sportLeagueFeature =
                FeatureProvider.getInstance().leagueListingFeature
            val params: MutableMap<String, Serializable> = HashMap()
            val appFeature =
                FeatureProvider.getInstance().appFeature

            // Extras go in first, so each setParamIfEmpty below only fills keys the extras lack.
            // For example, if the extras already hold matchId = 42, roundID is read but 42 stays.
            params.putAll(flowState.getExtras())

            // site and slug both come from wlsSlug and fall back to "". matchId and tourId default
            // to -1 when roundID or tourID is absent.
            setParamIfEmpty(params, "site", flowState.getString("wlsSlug") ?: "")
            setParamIfEmpty(params, "slug", flowState.getString("wlsSlug") ?: "")
            setParamIfEmpty(params, "matchId", flowState.getInt("roundID", -1))
            setParamIfEmpty(params, "tourId", flowState.getInt("tourID", -1))
            setParamIfEmpty(params, "userId", appFeature.getUserId())
            setParamIfEmpty(params, "contestId", flowState.getString("leagueId", ""))
            setParamIfEmpty(params, "isLoggedIn", appFeature.isUserLoggedIn())
            setParamIfEmpty(
                params, "isWatchLivePlaying",
                (liveAudioFeature.isLiveMatch() && liveAudioFeature.isPlaying())
            )
            // A deeplink navigation flagged true forces quick join off. Otherwise it takes the
            // value of setIsQuickJoinFeatureEnabled.
            setParamIfEmpty(
                params, "shouldShowQuickJoinMode",
                if (flowState.containsKey("is_deeplink_navigation") && flowState.getBoolean(
                        "is_deeplink_navigation"
                    )
                ) false else setIsQuickJoinFeatureEnabled()
            )
            // From here on, keys are written directly, so they replace any same-named values
            // copied from the extras.
            params["freeContestSsaiEnabled"] = liveAudioFeature.isFreeContestSsaiEnabled()
            params["freeContestAdUiEnabled"] = liveAudioFeature.isFreeContestAdUiEnabled()
            params["paidContestSsaiEnabled"] = liveAudioFeature.isPaidContestSsaiEnabled()
            params["paidContestAdUiEnabled"] = liveAudioFeature.isPaidContestAdUiEnabled()
            params["daiSdkType"] = liveAudioFeature.getDaiSdkType()
            // imeiEnc and deviceIdEnc are written only when the raw value is non-null. Otherwise
            // any value that came in with the extras is kept.
            appFeature.getDeviceInfo().getImei()?.let {
                params["imeiEnc"] = appFeature.getDeviceInfo().getEncValue(it)
            }
            if (appFeature.getDeviceInfo().getDeviceId() != null) {
                params["deviceIdEnc"] = appFeature.getDeviceInfo()
                    .getEncValue(appFeature.getDeviceInfo().getDeviceId())
            }
            params["deviceIdShaEnc"] =
                getDeviceIdSha1(appFeature.getDeviceInfo())
            params["isDreamTeamEnabled"] =
                sportLeagueFeature.isDreamTeamEnabled(flowState.getString("wlsSlug") ?: "")
            // getLeagueDetailsRoute stores previousScreenName in the FlowState before calling this
            // method, so source is filled on that path.
            params["source"] = flowState.getString("previousScreenName")
            params["csaiEnabled"] = liveAudioFeature.isCsaiEnabled()
            return params
        }

        /**
         * Writes value only when paramKey is absent. A key that is already present keeps its
         * value, even a false or -1.
         */
        fun setParamIfEmpty(
            params: MutableMap<String, Serializable>,
            paramKey: String,
            value: Serializable
        ) {
            if (!params.containsKey(paramKey)) {
                params[paramKey] = value
            }
        }

        /**
         * Builds post-round-lock contest params from explicit arguments rather than a FlowState.
         * It adds tokens, the app version and contestCategory, and always marks isPostRoundLock
         * true.
         */
        @JvmStatic
        fun getContestDetailPostRLRNParams(
            site: String,
            matchId: Int,
            tourId: Int,
            contestId: String,
            contestCategory: String,
            source: String
        ): Map<String, Serializable> {
            val liveAudioFeature =
                FeatureProvider.getInstance().liveAudioFeature
            val params: MutableMap<String, Serializable> = HashMap()
            val appFeature =
                FeatureProvider.getInstance().appFeature
            val sportLeagueFeature =
                FeatureProvider.getInstance().leagueListingFeature
            params["site"] = site
            params["matchId"] = matchId
            params["tourId"] = tourId
            params["userId"] = appFeature.getUserId()
            params["contestId"] = contestId
            params["isDreamTeamEnabled"] = sportLeagueFeature.isDreamTeamEnabled(site)
            // The same source string is sent under both source and previousScreenName.
            params["source"] = source
            params["previousScreenName"] = source
            params["gameId"] = liveAudioFeature.getGameId()
            params["onboardingFlag"] = appFeature.getOnboardingFlag()
            params["appVersionName"] = sportLeagueFeature.getAppVersionName()
            params["accessToken"] = sportLeagueFeature.getAccessToken()
            params["refreshToken"] = sportLeagueFeature.getRefreshToken()
            val imei = appFeature.getDeviceInfo().getImei()
            if (imei != null) {
                params["imeiEnc"] = appFeature.getDeviceInfo().getEncValue(imei)
            }
            if (appFeature.getDeviceInfo().getDeviceId() != null) {
                params["deviceIdEnc"] = appFeature.getDeviceInfo()
                    .getEncValue(appFeature.getDeviceInfo().getDeviceId())
            }
            params["deviceIdShaEnc"] = getDeviceIdSha1(appFeature.getDeviceInfo())
            params["freeContestSsaiEnabled"] = liveAudioFeature.isFreeContestSsaiEnabled()
            params["freeContestAdUiEnabled"] = liveAudioFeature.isFreeContestAdUiEnabled()
            params["paidContestSsaiEnabled"] = liveAudioFeature.isPaidContestSsaiEnabled()
            params["paidContestAdUiEnabled"] = liveAudioFeature.isPaidContestAdUiEnabled()
            params["daiSdkType"] = liveAudioFeature.getDaiSdkType()
            params["contestCategory"] = contestCategory
            params["isPostRoundLock"] = true
            params["csaiEnabled"] = liveAudioFeature.isCsaiEnabled()
            return params
        }

        /**
         * Returns ContestDetailPreRl when isPostRoundLock is present and false, and
         * ContestDetailsPostRL when it is present and true. It fills flowParams as a side effect.
         */
        fun getLeagueDetailsRoute(
            flowState: FlowState,
            flowParams: HashMap<String, Serializable>
        ): ReactRoute? {
            val sportLeagueFeature =
                FeatureProvider.getInstance().leagueListingFeature
            val previousScreen = sportLeagueFeature.getActiveScreenNameForCLEvents() ?: ""

            // This mutates the caller's FlowState, so previousScreenName is copied into the extras
            // and read as source by getContestDetailParamsFromFlowState.
            if (!flowState.containsKey("previousScreenName"))
                flowState.putExtra("previousScreenName", previousScreen)
            if (flowState.containsKey("showPotInfo")) {
                flowParams["showPotInfo"] = flowState.getString("showPotInfo")
            }
            if (flowState.containsKey("channelUrl")) {
                flowParams["channelUrl"] = flowState.getString("channelUrl")
            }
            if (flowState.containsKey("isPostRoundLock") && !flowState.getBoolean("isPostRoundLock")) {
                flowParams.putAll(getContestDetailParamsFromFlowState(flowState))
                return ReactRoute.ContestDetailPreRl
            } else if (flowState.containsKey("isPostRoundLock") && flowState.getBoolean(
                    "isPostRoundLock"
                )
            ) {
                // These writes follow putAll, so they override any same-named keys from the
                // FlowState. onboardingFlag here comes from the league listing feature, not the
                // app feature.
                flowParams.putAll(getContestDetailParamsFromFlowState(flowState))
                flowParams["isPostRoundLockFlow"] = true
                flowParams["onboardingFlag"] = sportLeagueFeature.isOnBoarding()
                flowParams["appVersionName"] = sportLeagueFeature.getAppVersionName()
                flowParams["accessToken"] = sportLeagueFeature.getAccessToken()
                flowParams["refreshToken"] = sportLeagueFeature.getRefreshToken()
                return ReactRoute.ContestDetailsPostRL
            }
            // Reached only when the FlowState has no isPostRoundLock key; flowParams then gets at
            // most showPotInfo and channelUrl.
            return null
        }

        /**
         * Maps the match picker state onto a HeadToHeadCreatePrivateContestFlowState. The cast
         * throws ClassCastException unless flowState is a HeadToHeadMatchPickerFlowState, and
         * after it the head-to-head getters resolve through the smart cast.
         */
        private fun getHeadToHeadCreateContestFlowState(flowState: FlowState): HeadToHeadCreatePrivateContestFlowState {
            return HeadToHeadCreatePrivateContestFlowState(
                matchId = flowState.getInt("roundId"),
                parentChallengeId = flowState.getInt("tourId"),
                slug = flowState.getString("slug"),
                matchName = flowState.getString("matchName"),
                matchStatus = MatchStatus.safeValueOf(flowState.getString("matchStatus")),
                null,
                source = (flowState as HeadToHeadMatchPickerFlowState).getSource(),
                channelUrl = flowState.getChannelURL(),
                matchHead2HeadContestSize = flowState.getContestSize(),
                matchHead2HeadContestName = flowState.getContestName(),
                matchHead2HeadContestEntryFee = flowState.getEntryFee(),
                matchHead2HeadUserGuid = flowState.getUserGuid(),
                matchHead2HeadConnectionStatus = flowState.getConnectionStatus(),
                matchHead2HeadFirstMessage = flowState.getFirstMessage(),
                matchHead2HeadMyUserId = flowState.getMyUserId(),
                matchHead2HeadOppUserId = flowState.getOppUserId(),
                clParentReqAction = flowState.getRequestActionType(),
                createContestType = flowState.getCreateContestType(),
                contestCreationType = flowState.getContestCreationType()
            )
        }

        /**
         * Always returns true, whatever the remote or local configuration.
         */
        fun setIsQuickJoinFeatureEnabled(): Boolean {
            return true
        }

        /**
         * Both tourId and roundId must be positive to go to PrivateContest. A zero or negative
         * value in either one, for example tourId 5 with roundId 0, falls through to
         * MatchSelection.
         */
        fun getMatchPickerParams(
            flowParams: HashMap<String, Serializable>,
            flowState: FlowState
        ): ReactRoute {
            if (flowState.getInt("tourId") > 0 && flowState.getInt("roundId") > 0) {
                val head2headFlowState =
                    getHeadToHeadCreateContestFlowState(flowState)
                FlowStateParamsHelper.putFlowStateParams(
                    head2headFlowState,
                    flowParams
                )
                return ReactRoute.PrivateContest
            } else {
                val extras = flowState.getExtras()
                // Only non-null extras are copied, because flowParams values must be non-null
                // Serializable.
                extras.entries.forEach { (key, value) ->
                    if (value != null) {
                        flowParams[key] = value
                    }
                }
                val gameConfigProvider =
                    SportsConfigHelper()
                // The slug id falls back to "1" when there is no active game config or no WLS id,
                // and sports falls back to "".
                flowParams["currentSlugId"] =
                    gameConfigProvider.gameConfigProvider.getActiveGameConfig()
                        ?.getWlsId() ?: "1"
                flowParams["sports"] = gameConfigProvider.getSports() ?: ""
                return ReactRoute.MatchSelection
            }
        }
    }
}
