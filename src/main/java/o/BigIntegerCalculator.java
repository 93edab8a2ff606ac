/*
 * Contract for deriving a BigInteger from three byte arrays or from another BigInteger.
 */
package o;

import java.io.IOException;
import java.math.BigInteger;

public interface BigIntegerCalculator {
    BigInteger calculateFromBytes(byte[] first, byte[] second, byte[] third);

    BigInteger calculateFromValue(BigInteger value) throws IOException;
}
