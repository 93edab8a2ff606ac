package o;

import kotlin.ResultKt;

/** Kotlin's ResultKt.createFailure and throwOnFailure under the names o.arrowScroll.$values and valueOf. */
public final class arrowScroll {
    private arrowScroll() {
    }

    public static Object $values(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void valueOf(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
