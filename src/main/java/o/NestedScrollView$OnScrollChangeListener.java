package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's emptyList and listOf under the names their callers use.
 */
public final class NestedScrollView$OnScrollChangeListener {
    private NestedScrollView$OnScrollChangeListener() {
    }

    public static <T> List<T> Instrument() {
        return CollectionsKt.emptyList();
    }

    @SafeVarargs
    public static <T> List<T> $values(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
