package o;

import kotlin.ExceptionsKt;

/** Kotlin's Throwable.stackTraceToString under the name its callers use. */
public final class Throwables {
    private Throwables() {
    }

    public static String stackTraceToString(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }
}
