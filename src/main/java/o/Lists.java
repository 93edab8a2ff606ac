package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf under the name its callers use. */
public final class Lists {
    private Lists() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
