/*
 * Growable array queue policy over WindowInsetsCompat$Type$InsetsType that sets the next buffer
 * size and the reported capacity.
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceArray;

public class toPlatformType<E> extends WindowInsetsCompat$Type$InsetsType<E> {
    public toPlatformType(int initialCapacity, int maxCapacity) {
        super(initialCapacity, maxCapacity);
    }

    @Override
    protected int getNextBufferSize(AtomicReferenceArray<E> buffer) {
        long j = this.maxQueueCapacity / 2;
        // Growth is only allowed while the current length is at most half of maxQueueCapacity;
        // checkLessThanOrEqual receives the label "buffer.length".
        getSystemBarsBehavior.checkLessThanOrEqual(WindowInsetsCompat$BuilderImpl30.length(buffer), j, "buffer.length");
        // The new size is twice the old length minus one, so a buffer of length 9 grows to
        // (9-1)*2+1 = 17.
        return (WindowInsetsCompat$BuilderImpl30.length(buffer) - 1) * 2 + 1;
    }

    @Override
    protected long getCurrentBufferCapacity(long capacity) {
        // A capacity exactly 2 below the maximum is reported as the maximum, so with a maximum of
        // 64, a capacity of 62 gives 64 and any other value is returned unchanged.
        return capacity + 2 == this.maxQueueCapacity ? this.maxQueueCapacity : capacity;
    }
}
