/*
 * Passes each flow state on to the current activity, but only when that activity is a
 * BaseActivity.
 */
package common

import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState

/** The user's session as the flow manager posts to it: a flow goes to the screen now shown. */
class SessionManager {
    /** The flow is performed by the current screen; with none shown (or none given) it is dropped. */
    fun handleFlowState(flowState: FlowState?) {
        // The activity is checked first. No activity, or one that is not a BaseActivity, returns
        // before the flow is looked at, and a null flow is then ignored.
        val screen = DreamApplication.getInstance().currentActivity as? BaseActivity ?: return
        flowState?.let { screen.performFlowOperation(it) }
    }
}
