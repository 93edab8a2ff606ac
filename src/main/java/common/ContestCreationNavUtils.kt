/*
 * Maps a chat flow state to the React route to open and fills a params map that the caller
 * supplies. Every route starts with the flow state's extras. The shared-team and team-share states
 * then add their own fields on top, overwriting any extras with the same key. The map is changed
 * in place, so the caller passes the same map it will send with the route.
 */
package common

import com.app.dream11.chat.chatflowstates.TeamShareFlowState
import com.app.dream11.model.FlowState
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute

/**
 * The React routes, with their params, that a chat window opens for a contest or a shared team: a
 * private contest, a shared team's preview and the sheet that takes a shared team.
 */
object ContestCreationNavUtils {

    @JvmStatic
    fun putPrivateContestParams(flowState: FlowState, params: MutableMap<String, Any?>) {
        // Copies only the extras; no route is chosen here.
        params.putAll(flowState.extras)
    }

    /** A shared team's preview; isFromChat says it was opened from a chat. */
    @JvmStatic
    fun getRouteWithParams(params: MutableMap<String, Any?>, flowState: FlowState, isFromChat: Boolean): ReactRoute {
        // The route is resolved first, so isFromChat is written last and wins over any extra or
        // flow field with that key.
        val route = getRouteForFlowState(flowState, params)
        params["isFromChat"] = isFromChat
        return route
    }

    @JvmStatic
    fun getRouteForFlowState(flowState: FlowState, params: MutableMap<String, Any?>): ReactRoute {
        params.putAll(flowState.extras)
        // Subtype checks come before the generic flowState name, so a shared-team preview is
        // matched by its type whatever its name is.
        return when (flowState) {
            is SharedTeamPreviewFlowState -> {
                params["site"] = flowState.site
                params["tourId"] = flowState.tourId
                params["matchId"] = flowState.matchId
                params["source"] = flowState.source
                params["snapshotId"] = flowState.snapshotId
                params["sharedTime"] = flowState.sharedTime
                params["senderId"] = flowState.senderId
                params["channelUrl"] = flowState.channelUrl
                params["flow"] = flowState.flow
                params["shouldQueryData"] = flowState.shouldQueryData
                ReactRoute.SharedTeamPreview
            }
            is TeamShareFlowState -> {
                params["teamId"] = flowState.teamId
                params["roundId"] = flowState.roundId
                params["site"] = flowState.site
                params["source"] = flowState.source
                ReactRoute.TeamShare
            }
            else -> when (flowState.flowState) {
                // Only the create-private-contest name maps here. Any other name throws, and
                // params still holds the extras that were already copied.
                FlowStates.CREATE_PRIVATE_CONTEST -> ReactRoute.PrivateContest
                else -> throw IllegalArgumentException("No React route for ${flowState.flowState}")
            }
        }
    }
}
