package o;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's emptyList, listOf, toSet, toMutableList and toMutableSet under the names their callers use.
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

    public static <T> Set<T> aj$a(Iterable<? extends T> elements) {
        return CollectionsKt.toSet(elements);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> elements) {
        return CollectionsKt.toMutableList(elements);
    }

    /** Kotlin's toMutableSet: a new set of the elements, in their order. */
    public static <T> Set<T> ak$a(Iterable<? extends T> elements) {
        return CollectionsKt.toMutableSet(elements);
    }
}
