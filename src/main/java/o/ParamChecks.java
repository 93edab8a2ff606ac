/*
 * Adds to Preconditions a log helper that writes at debug level under the ParamChecks tag.
 */
package o;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under the name o.ParamChecks; they stand in o.Preconditions. */
public final class ParamChecks extends Preconditions {
    private static final String TAG = "ParamChecks";

    /** Logs the two parts joined, as Kotlin's string templates join them, and returns the text. */
    public static String log(String first, Object second) {
        // stringPlus writes a null part as "null"; log("n=", 3) gives "n=3".
        String message = Intrinsics.stringPlus(first, second);
        Log.d(TAG, message);
        return message;
    }
}
