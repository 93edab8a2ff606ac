/*
 * Keeps a process-wide pool of char buffers for reuse and caps the total length held in it. take
 * removes a pooled array or allocates a new 128-char one, and recycle puts one back; both lock on
 * the single instance and adjust size, the running sum of pooled array lengths.
 */
package o;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class CharArrayPool {
    public static final CharArrayPool INSTANCE = new CharArrayPool();
    private static final requestChildFocus<char[]> pool = new requestChildFocus<>();
    private static int size;
    private static final int maxPoolSize;

    // Limit from the system property when it parses as an int, else 1048576.
    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            // When the property is unset this check throws, and the catch below turns that into a
            // failure so the default limit applies.
            Intrinsics.checkNotNullExpressionValue(property, "getProperty(\"kotlinx.ser…lization.json.pool.size\")");
            result = Result.constructor_impl(type.valueOf(property));
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }
        Number configured = (Integer) (Result.isFailure_impl(result) ? null : result);
        maxPoolSize = configured == null ? 1048576 : configured.intValue();
    }

    private CharArrayPool() {
    }

    public final char[] take() {
        char[] array;
        synchronized (this) {
            array = pool.values();
            if (array == null) {
                array = null;
            } else {
                size -= array.length;
            }
        }
        return array == null ? new char[128] : array;
    }

    public final void recycle(char[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        synchronized (this) {
            int i = size;
            // Strict bound: with the default limit, a 128-char array offered when size is 1048448
            // would bring the total to exactly 1048576, so it is not pooled.
            if (array.length + i < maxPoolSize) {
                size = i + array.length;
                pool.valueOf(array);
            }
        }
    }
}
