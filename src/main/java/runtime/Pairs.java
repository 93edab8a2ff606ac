package runtime;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Kotlin's TuplesKt.to under the name runtime.Pairs.pairOf. */
public final class Pairs {
    private Pairs() {
    }

    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
