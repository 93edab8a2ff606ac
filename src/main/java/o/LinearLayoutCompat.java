/*
 * Hands out process-wide sequential ids from one shared atomic counter; the three-argument
 * constructor ignores its arguments.
 */
package o;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public final class LinearLayoutCompat {
    private static final AtomicLong counter = new AtomicLong();

    public static long nextId() {
        // getAndIncrement returns the value before incrementing, so the first id is 0, and
        // concurrent callers never receive the same id.
        return counter.getAndIncrement();
    }

    public LinearLayoutCompat(long dimension, ResourceManagerInternal$ColorFilterLruCache type, long seed) {
        this();
        Collections.emptyMap();
    }

    public LinearLayoutCompat() {
    }
}
