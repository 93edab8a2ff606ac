/*
 * Turns a policy and an attempt number into a wait, in the same unit as initialDelay.
 */
package o;

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;

/**
 * Delays between network retries.
 */
public final class RetryDelays {
    private RetryDelays() {
    }

    /**
     * The wait before the given attempt: the initial delay each time (LINEAR), growing by it with
     * each attempt (INCREMENTAL), or with the square of the attempt (QUADRATIC).
     */
    public static long calculateDelay(int attempt, long initialDelay, NetworkRetrialPolicy policy) {
        // Example with initialDelay 500 and attempt 3: LINEAR gives 500, INCREMENTAL 1500 and
        // QUADRATIC 4500. Attempt 0 gives 0 for the last two, and a null policy throws in the
        // switch.
        switch (policy) {
            case INCREMENTAL:
                return initialDelay * attempt;
            case QUADRATIC:
                return initialDelay * attempt * attempt;
            case LINEAR:
            default:
                return initialDelay;
        }
    }
}
