/*
 * Tells whether an exception reports an exceeded input-stream size by searching its message for a
 * fixed phrase.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionExtensions {

    public static final boolean isSizeLimitExceeded(Exception $this$isSizeLimitExceeded) {
        Intrinsics.checkNotNull($this$isSizeLimitExceeded, "<this>");
        String message = $this$isSizeLimitExceeded.getMessage();
        // An exception without a message gives false.
        return message != null && TextSearch.contains(message, "InputStream exceeded maximum size", false, 2);

    }
}
