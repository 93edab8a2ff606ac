// Stand-in for the Plotline SDK's debug trace (no registry here serves it): logs the calling method.
package internal;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void trace() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d("Plotline", caller.getClassName() + "." + caller.getMethodName());
    }
}
