package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks under the name o.sendEventForVirtualView, with the member names
 * that its callers use beside the plain ones; the checks stand in o.Preconditions.
 */
public final class sendEventForVirtualView extends Preconditions {

    /** A null parameter throws NullPointerException naming the parameter. */
    public static void Instrument(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean InstrumentAction(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A null value of an expression throws NullPointerException naming the expression. */
    public static void valueOf(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void valueOf(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void values(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static String values(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
