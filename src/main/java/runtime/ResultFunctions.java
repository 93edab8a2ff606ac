package runtime;

import kotlin.ResultKt;

/** Kotlin's ResultKt.createFailure (the failed value of a Result) under the name runtime.ResultFunctions.createFailure. */
public final class ResultFunctions {
    private ResultFunctions() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
