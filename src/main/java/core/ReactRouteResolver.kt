/*
 * Maps a flow state's name to a React screen. The state's extras are copied into the caller's
 * properties map, which is filled in place rather than returned.
 */
package core

import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable

/** The React screen that opens a native flow state, with the state's extras as the screen's properties. */
class ReactRouteResolver {
    companion object {
        /** Null for a flow state that no React screen opens. */
        fun resolveRoute(flowState: FlowState, properties: MutableMap<String, Serializable>): ReactRoute? {
            val route = when (flowState.flowState) {
                FlowStates.START_DM_RN -> ReactRoute.DMChatWindow
                FlowStates.REQUEST_CENTER_RN -> ReactRoute.RequestCenter
                else -> return null
            }
            // Extras are copied only after a route is found, so an unknown state leaves the
            // properties map untouched. Keys the extras share with the map are overwritten.
            properties.putAll(flowState.extras)
            return route
        }

        /** A message request is written in the DM chat window. */
        fun resolveMessageRequestRoute(flowState: MessageRequestFormFlowstate, properties: MutableMap<String, Any>): ReactRoute {
            properties.putAll(flowState.extras)
            return ReactRoute.DMChatWindow
        }
    }
}
