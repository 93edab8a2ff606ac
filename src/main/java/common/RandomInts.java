package common;

import java.security.SecureRandom;

public class RandomInts
{
    /**
     * Returns the absolute value of a random int from {@link SecureRandom}.
     * Integer.MIN_VALUE has no positive counterpart and stays negative.
     */
    public static int nextNonNegativeInt() {
        // Creates a new SecureRandom on every call.
        int r = Math.abs(new SecureRandom().nextInt());
        return r;
    }
}
