/*
 * Holds a retry delay in milliseconds and a RetryPolicy and exposes them through RetryDelay.
 * getRetrialPolicy maps the config enum onto the NetworkRetrialPolicy the network layer uses.
 * Instances compare and hash by value over both fields.
 */
package o;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DelayPolicy implements RetryDelay {
    private final long delayMillis;
    private final RetryPolicy policy;

    public DelayPolicy() {
        // Mask 3 sets both bits, so the arguments are ignored and the result is 500 ms with
        // LINEAR.
        this(0L, null, 3);
    }

    public DelayPolicy(long j, RetryPolicy retryPolicy) {
        // Rejects a null policy up front, which keeps the switch and hashCode below from meeting
        // null.
        Intrinsics.checkNotNull(retryPolicy, "policy");
        this.delayMillis = j;
        this.policy = retryPolicy;
    }

    // Bit 1 of the mask selects the default delay, bit 2 the default policy.
    public DelayPolicy(long j, RetryPolicy retryPolicy, int i) {
        // Example: (2000, QUADRATIC, 1) yields 500 ms with QUADRATIC, and (2000, QUADRATIC, 2)
        // yields 2000 ms with LINEAR.
        this((i & 1) != 0 ? 500L : j, (i & 2) != 0 ? RetryPolicy.LINEAR : retryPolicy);
    }

    @Override
    public long getDelayMillis() {
        return this.delayMillis;
    }

    @Override
    public NetworkRetrialPolicy getRetrialPolicy() {
        switch (this.policy) {
            case LINEAR:
                return NetworkRetrialPolicy.LINEAR;
            case INCREMENTAL:
                return NetworkRetrialPolicy.INCREMENTAL;
            case QUADRATIC:
                return NetworkRetrialPolicy.QUADRATIC;
            default:
                // A RetryPolicy constant that has no case above ends here and throws, rather than
                // returning null.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DelayPolicy)) {
                return false;
            }
            DelayPolicy delayPolicy = (DelayPolicy) obj;
            if (this.delayMillis != delayPolicy.delayMillis || this.policy != delayPolicy.policy) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal instances always hash alike.
        return (Long.hashCode(this.delayMillis) * 31) + this.policy.hashCode();
    }

    @Override
    public String toString() {
        return "Delay(time=" + this.delayMillis + ", policy=" + this.policy + ')';
    }
}
