package o;

import kotlin.ResultKt;

/** Kotlin's ResultKt.createFailure (the failed value of a Result) under the name o.ResultUtils.createFailure. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
