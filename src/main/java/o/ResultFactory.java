package o;

import kotlin.ResultKt;

/** Kotlin's ResultKt.createFailure (the failed value of a Result) under the name o.ResultFactory.createFailure. */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
