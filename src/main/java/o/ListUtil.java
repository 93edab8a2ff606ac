package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list helpers under the name the mappers call. */
public final class ListUtil {
    private ListUtil() {
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
