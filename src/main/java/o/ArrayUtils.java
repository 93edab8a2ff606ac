package o;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's Array.toList under the name its callers use: a list copy of the array. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}
