/*
 * Copies each non-null extra of the flow state into params; an existing entry with the same key is
 * overwritten, and null extras leave params as they were.
 */
package common

import com.app.dream11.model.FlowState
import java.io.Serializable

/** A flow state's extras as a React route's params. */
object FlowStateParamsHelper {
    @JvmStatic
    fun putFlowStateParams(flowState: FlowState, params: MutableMap<String, Serializable>) {
        flowState.extras.forEach { (key, value) -> if (value != null) params[key] = value }
    }
}
