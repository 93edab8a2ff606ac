/*
 * Extends OnItemsVisibleListener with a way to open a flow and wait for its result as an
 * Observable, next to the inherited call that only opens it.
 */
package common

import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import o.OnItemsVisibleListener
import io.reactivex.Observable

/** Opens the flow states of a screen's parts (the chat list's promotion banner), also for a result. */
interface FlowOperationListener : OnItemsVisibleListener {
    override fun performFlowOperation(flowState: FlowState)

    fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult>
}
