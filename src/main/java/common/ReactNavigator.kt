/*
 * navigate returns true when React navigation took the flow. It returns false when the caller must
 * open the flow some other way.
 */
package common

import android.app.Activity
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute

/**
 * Hands a flow to React Native's navigation instead of a new activity: the React home flow, when
 * the React home screen is on top, goes to its BottomTabs route with the flow's extras.
 */
object ReactNavigator {
    @JvmStatic
    fun navigate(flowState: FlowState, activity: Activity?): Boolean {
        // Both conditions must hold. A home flow on another activity (or a null one), or any other
        // flow on the React screen, returns false with nothing done.
        if (activity !is ReactHomeActivity || flowState.flowState != FlowStates.RN_HOME) return false
        // The extras are copied into a new HashMap before they are handed over.
        activity.navigateTo(HashMap(flowState.extras), ReactRoute.BottomTabs.name)
        return true
    }
}
