package lib;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's setOf (an insertion-ordered read-only set) under the name its callers use. */
public final class SetBuilder {
    private SetBuilder() {
    }

    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }
}
