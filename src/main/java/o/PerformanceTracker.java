package o;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.dream11.model.FlowState;

import java.io.Serializable;

import common.PerformanceUtils;

/**
 * The load instance id and the source screen that a bottom sheet reports with its performance
 * events (BaseBottomSheetFragment), taken the way BaseFragmentMVP takes them for its pages.
 */
public final class PerformanceTracker {
    private PerformanceTracker() {
    }

    public static String getComponentName(String componentName) {
        return PerformanceUtils.getLoadInstanceId(componentName);
    }

    /**
     * The flow state's "sourcestate" flow name, then its "sources" extra, then the "source"
     * argument, then the default; empty entries are skipped.
     */
    public static String getSourceName(FlowState flowState, Bundle arguments, String defaultSource) {
        if (flowState != null) {
            FlowState customState = (FlowState) flowState.getExtras().get("sourcestate");
            Serializable sources = flowState.getExtras().get("sources");
            if (customState != null && !TextUtils.isEmpty(customState.getFlowState().getString())) {
                return customState.getFlowState().getString();
            } else if (sources != null && !TextUtils.isEmpty(sources.toString())) {
                return sources.toString();
            }
        }
        if (arguments != null && arguments.containsKey("source")) {
            return arguments.getString("source");
        }
        return defaultSource;
    }
}
