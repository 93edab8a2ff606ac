package runtime;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Kotlin's TuplesKt.to (a pair of two values) under the names its callers use. */
public final class Tuples {
    private Tuples() {
    }

    public static <A, B> Pair<A, B> to(A first, B second) {
        return TuplesKt.to(first, second);
    }

    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
