/*
 * Immutable holder pairing two BigInteger values in public final fields.
 */
package internal;

import java.math.BigInteger;

class BigIntegerPair {
    public final BigInteger first;
    public final BigInteger second;

    public BigIntegerPair(BigInteger first, BigInteger second) {
        this.first = first;
        this.second = second;
    }
}
