package app;

/** Whether an array is null or has no elements (ClientKeyEntry checks a key's chain with it). */
final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * Null is treated the same as empty, so callers need no separate null check.
     */
    static boolean isNullOrEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
