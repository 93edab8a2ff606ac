/*
 * Hands a link URL to a new FlowStateManager on each call and returns its stream of flow states
 * unchanged.
 */
package o

import com.app.dream11.model.FlowState
import common.FlowStateManager
import io.reactivex.Observable

/** The flow that a link inside the app leads to (the flow manager's). */
class DeepLinkResolver {
    fun resolve(url: String): Observable<FlowState> = FlowStateManager().getFlowStateForUrl(url)
}
