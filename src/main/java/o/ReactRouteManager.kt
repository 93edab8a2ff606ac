/*
 * All three entry points first copy the flow state's extras into the caller's map, then pick the
 * route from the flow state's name. Because the copy comes first, the map is already filled when
 * an unknown name throws. Existing keys in params are overwritten by extras of the same key.
 */
package o

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable

/**
 * The React routes that the group chat window opens for its flow states (the group's details, the
 * screen that adds people, a member's mini profile), with the flow state's extras as the route's
 * params. The three names are the group window's callers' (one per map type it fills).
 */
object ReactRouteManager {

    @JvmStatic
    fun buildRouteParams(flowState: FlowState, params: HashMap<String, Any?>): ReactRoute {
        params.putAll(flowState.extras)
        return routeOf(flowState)
    }

    @JvmStatic
    fun putRouteParams(params: HashMap<String, Serializable>, flowState: FlowState): ReactRoute {
        // Null extras are skipped here because this map holds non-null Serializable values. For
        // example, extras {a=2, b=null} over params {a=1} give {a=2}, while buildRouteParams gives
        // {a=2, b=null}.
        flowState.extras.forEach { (key, value) -> if (value != null) params[key] = value }
        return routeOf(flowState)
    }

    @JvmStatic
    fun fillRouteParams(params: HashMap<String, Serializable>, flowState: FlowState): ReactRoute =
        putRouteParams(params, flowState)

    private fun routeOf(flowState: FlowState): ReactRoute = when (flowState.flowState) {
        FlowStates.ADD_PARTICIPANTS -> ReactRoute.AddParticipants
        FlowStates.MINI_PROFILE -> ReactRoute.MiniProfileBottomSheet
        FlowStates.GROUP_DETAIL -> ReactRoute.GroupDetails
        else -> throw IllegalArgumentException("No React route for ${flowState.flowState}")
    }
}
