// Stand-in for the Plotline SDK's check before a flow step opens (no registry here serves it): the step
// opens only on an activity that is neither finishing nor destroyed; else the flow is no longer busy.
package o;

import android.app.Activity;

public final class ActivityGuard {
    private ActivityGuard() {
    }

    public static void runIfReady(Activity activity, FlowConfig config, Runnable open) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            open.run();
        } else {
            SdkState.getInstance().setBusy(false);
        }
    }
}
