package common

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** A new flow state of this kind, with no source and no extras. */
fun FlowStates.toFlowState(): FlowState = FlowState(this)
