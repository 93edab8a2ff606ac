package runtime;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list helpers (toList, emptyList) under the names their callers use. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A read-only copy of the elements, in their order. */
    public static <T> List<T> toList(Collection<? extends T> collection) {
        return CollectionsKt.toList(collection);
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }

    /** The size of a collection, else the given default (Kotlin's collectionSizeOrDefault). */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
