package app;

import java.math.BigInteger;

/**
 * Adds one BigInteger value on top of BaseValue.
 */
public class BigValue extends BaseValue {

    private BigInteger value;

    /**
     * Returns the value.
     *
     * @return BigInteger value
     */
    public BigInteger getValue() {
        return value;
    }

}
