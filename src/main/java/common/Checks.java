package common;

/** Kotlin's null and equality checks under the name common.Checks; they stand in o.Preconditions. */
public final class Checks extends o.Preconditions {
    /** Kotlin's check that an expression's value is not null. */
    public static void checkValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
