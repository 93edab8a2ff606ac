package common;

import kotlin.Pair;

/**
 * Makes the key-value pairs that MapFactory builds maps from; Kotlin's "to" under the names its
 * callers use.
 */
public final class PairFactory {
    private PairFactory() {
    }

    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }

    public static <A, B> Pair<A, B> to(A first, B second) {
        return new Pair<>(first, second);
    }

    /** The same as pairOf, under the name KeyPairFunction uses. */
    public static <A, B> Pair<A, B> create(A first, B second) {
        return pairOf(first, second);
    }
}
