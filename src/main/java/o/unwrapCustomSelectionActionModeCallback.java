package o;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Kotlin's set helpers (emptySet, plus and minus of a collection) under the names their callers use.
 */
public final class unwrapCustomSelectionActionModeCallback {
    private unwrapCustomSelectionActionModeCallback() {
    }

    public static <T> Set<T> values() {
        return SetsKt.emptySet();
    }

    /** The set with the elements added, in order. */
    public static <T> Set<T> InstrumentAction(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.plus(set, elements);
    }

    /** The set without the elements. */
    public static <T> Set<T> Instrument(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.minus(set, elements);
    }
}
