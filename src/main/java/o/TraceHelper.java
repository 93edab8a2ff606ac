package o;

import android.os.Trace;
import androidx.media3.common.util.Util;

/**
 * Helper class for calling {@link Trace} API.
 */
public final class TraceHelper {

    /**
     * Checks Util.SDK_INT for supporting platforms and writes a trace message to indicate
     * that a given section of code has begun.
     * <p>
     * This call must always be matched by a call to {@link #endTrace()}.
     */
    public static void beginTrace(String sectionName) {
        // The Trace section calls need API 18; below it both methods do nothing, so begin/end
        // pairing only matters on 18 and up.
        if (Util.SDK_INT >= 18) {
            beginSection(sectionName);
        }
    }

    /**
     * Checks Util.SDK_INT for supporting platforms and writes a trace message to indicate
     * that a given section of code has ended.
     */
    public static void endTrace() {
        if (Util.SDK_INT >= 18) {
            endSection();
        }
    }

    private static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    private static void endSection() {
        Trace.endSection();
    }
}
