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
}
