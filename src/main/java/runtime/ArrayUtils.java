package runtime;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's Array.asList under the name its callers use: a list view of the array. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
