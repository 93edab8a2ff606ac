/*
 * Saturating long arithmetic and lock-free updates of AtomicLong counters, in which Long.MAX_VALUE
 * is never changed once reached. Each update method rereads the counter and retries compareAndSet
 * until no other thread changed it in between. An overdraw is reported to RxJavaPlugins.onError
 * and clamped to zero.
 */
package o;

import java.util.concurrent.atomic.AtomicLong;

public final class getGranularity
{
    /**
     * When neither operand has bits at or above bit 31, both are non-negative and under 2^31, so
     * the product fits and the division check is skipped. Otherwise, a product that doesn't divide
     * back to n2 has overflowed. E.g. 2^32 * 2^32 wraps to 0 and returns Long.MAX_VALUE.
     */
    public static long saturatedMultiply(final long n, final long n2) {
        final long n3 = n * n2;
        if ((n | n2) >>> 31 != 0L && n != 0L && n3 / n != n2) {
            return Long.MAX_VALUE;
        }
        return n3;
    }
    
    /**
     * Returns the value before the add; a counter already at Long.MAX_VALUE is left alone.
     */
    public static long getAndAddSaturated(final AtomicLong atomicLong, final long n) {
        long value;
        long saturatedAdd;
        do {
            value = atomicLong.get();
            if (value == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            saturatedAdd = saturatedAdd(value, n);
        } while (!atomicLong.compareAndSet(value, saturatedAdd));
        return value;
    }
    
    /**
     * Like getAndAddSaturated, but Long.MIN_VALUE is also left as is; the prior value is returned.
     */
    public static long addSaturated(final AtomicLong atomicLong, final long n) {
        long value;
        long saturatedAdd;
        do {
            value = atomicLong.get();
            if (value == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (value == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            saturatedAdd = saturatedAdd(value, n);
        } while (!atomicLong.compareAndSet(value, saturatedAdd));
        return value;
    }
    
    /**
     * Returns the new value, e.g. 10 minus 4 stores and returns 6, while 3 minus 5 reports -2 and
     * stores 0. The report can repeat if compareAndSet fails and the loop retries.
     */
    public static long subtractRequested(final AtomicLong atomicLong, final long n) {
        long value;
        long n2;
        do {
            value = atomicLong.get();
            if (value == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            n2 = value - n;
            if (n2 < 0L) {
                final StringBuilder sb = new StringBuilder();
                sb.append("More produced than requested: ");
                sb.append(n2);
                io.reactivex.plugins.RxJavaPlugins.onError((Throwable)new IllegalStateException(sb.toString()));
                n2 = 0L;
            }
        } while (!atomicLong.compareAndSet(value, n2));
        return n2;
    }
    
    /**
     * Like subtractRequested, but Long.MIN_VALUE is also left untouched.
     */
    public static long subtractRequestedBounded(final AtomicLong atomicLong, final long n) {
        long value;
        long n2;
        do {
            value = atomicLong.get();
            if (value == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (value == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            n2 = value - n;
            if (n2 < 0L) {
                final StringBuilder sb = new StringBuilder();
                sb.append("More produced than requested: ");
                sb.append(n2);
                io.reactivex.plugins.RxJavaPlugins.onError((Throwable)new IllegalStateException(sb.toString()));
                n2 = 0L;
            }
        } while (!atomicLong.compareAndSet(value, n2));
        return n2;
    }
    
    /**
     * Any negative sum is read as overflow, e.g. Long.MAX_VALUE + 1 gives Long.MAX_VALUE. Operands
     * are thus taken as non-negative: -5 + 2 would also yield Long.MAX_VALUE.
     */
    public static long saturatedAdd(final long n, final long n2) {
        final long n3 = n + n2;
        if (n3 < 0L) {
            return Long.MAX_VALUE;
        }
        return n3;
    }
}
