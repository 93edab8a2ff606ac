package runtime;

import kotlin.ResultKt;

/** Kotlin's ResultKt.createFailure and throwOnFailure under the names runtime.ResultHelper.failure and throwOnFailure. */
public final class ResultHelper {
    private ResultHelper() {
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
