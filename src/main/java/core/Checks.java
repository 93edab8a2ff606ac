/*
 * Static helpers for null checks, null-safe equality, three-way int and long comparison and
 * positive-int validation; ObjectEquality exposes the equality check as an RxJava BiPredicate.
 */
package core;

import io.reactivex.functions.BiPredicate;

public abstract class Checks {
    static {
        new ObjectEquality();
    }

    public static Object requireNonNull(Object obj, String str) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(str);
    }

    public static boolean equal(Object obj, Object obj2) {
        // Checking identity first makes two nulls equal; a null first argument with a non-null
        // second returns false without calling equals.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static int compareInts(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        // Returns only -1, 0 or 1, and comparing instead of subtracting cannot overflow, so
        // compareInts(Integer.MIN_VALUE, 1) gives -1.
        return i > i2 ? 1 : 0;
    }

    public static int compareLongs(long j, long j2) {
        if (j < j2) {
            return -1;
        }
        return j > j2 ? 1 : 0;
    }

    static final class ObjectEquality implements BiPredicate<Object, Object> {
        @Override // io.reactivex.functions.BiPredicate
        public final boolean test(Object obj, Object obj2) {
            return Checks.equal(obj, obj2);
        }
    }

    public static int requirePositive(int i, String str) {
        if (i > 0) {
            return i;
        }
        // Zero fails too: requirePositive(0, "count") throws "count > 0 required but it was 0".
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" > 0 required but it was ");
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }
}
