package common

import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import o.OnItemsVisibleListener

/** Opens the flow states of a screen's parts (the chat list's promotion banner), also for a result. */
interface FlowOperationListener : OnItemsVisibleListener {
    override fun performFlowOperation(flowState: FlowState)

    fun performFlowOperationForResult(flowState: FlowState): PendingFlowResult<FlowStateResult>
}

/** The result a flow state's screen will hand back (BaseActivity.performFlowOperationForResult). */
typealias PendingFlowResult<T> = io.reactivex.Observable<T>
