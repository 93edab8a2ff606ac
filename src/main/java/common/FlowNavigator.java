/*
 * Lets the activity in front show a flow itself. Only BaseActivity screens are asked, and their
 * handleFlowState answer is passed straight back. get hands out a fresh, empty props map.
 */
package common;

import android.app.Activity;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;

import java.util.HashMap;

/**
 * Opens a flow inside the activity now in front, when that activity shows it.
 */
public final class FlowNavigator {
    private FlowNavigator() {
    }

    /**
     * True when activity is a native screen that showed flowState itself; false tells the caller
     * to open the flow's own activity instead.
     */
    public static boolean tryNavigate(FlowState flowState, Activity activity) {
        // A null flow, or any activity that is not a BaseActivity, is refused before the cast, so
        // the cast below cannot fail.
        if (flowState == null || !(activity instanceof BaseActivity)) {
            return false;
        }
        return ((BaseActivity) activity).handleFlowState(flowState);
    }

    /**
     * A new, empty set of route props for a flow handed to the React Native home.
     */
    public static HashMap<String, Object> get() {
        // Each call returns a new map, so one caller's props never reach another's.
        return new HashMap<>();
    }
}
