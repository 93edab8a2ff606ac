package o;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Kotlin's TuplesKt.to (a pair of two values) under the name its callers use. */
public final class computeScroll {
    private computeScroll() {
    }

    public static <A, B> Pair<A, B> InstrumentAction(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
