package o;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers under the names their callers use. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, else the given default (Kotlin's collectionSizeOrDefault). */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }

    /** The default list a failed multi-span operation gives back: empty. */
    public static <T> List<T> defaultListProvider() {
        return CollectionsKt.emptyList();
    }

    public static <T> List<T> filterNotNull(Iterable<? extends T> iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }
}
