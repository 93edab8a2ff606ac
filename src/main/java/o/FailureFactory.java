package o;

import kotlin.ResultKt;

/** Kotlin's ResultKt.createFailure (the failed value of a Result) under the name o.FailureFactory.createFailure. */
public final class FailureFactory {
    private FailureFactory() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
