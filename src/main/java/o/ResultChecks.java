/*
 * A successful result passes with no effect, while a failed one rethrows the exception it holds.
 */
package o;

import kotlin.ResultKt;

/** Kotlin's Result.throwOnFailure under the name its callers use: a failed result is thrown. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
