package shared;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Kotlin's "to" for Java callers.
 */
public final class Pairs {
    private Pairs() {
    }

    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
