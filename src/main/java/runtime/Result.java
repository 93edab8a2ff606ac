package runtime;

/**
 * Kotlin's Result members (constructor-impl, box-impl, isFailure-impl, exceptionOrNull-impl),
 * which Java can't name, under the names their Java callers use. Values are Kotlin's own: a
 * success is the value itself, a failure is kotlin.Result.Failure (made by ResultKt.createFailure).
 */
public final class Result {
    public static class Companion {
    }

    /** The companion's type under its other name. */
    public static final class values extends Companion {
    }

    public static final values Companion = new values();

    private Result() {
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Object box_impl(Object value) {
        return ResultBoxing.box(value);
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof kotlin.Result.Failure;
    }

    public static boolean isSuccess_impl(Object value) {
        return !isFailure_impl(value);
    }

    public static Throwable exceptionOrNull_impl(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
