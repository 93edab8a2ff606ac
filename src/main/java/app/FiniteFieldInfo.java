/*
 * Reports a finite field's characteristic as a BigInteger and its dimension as an int.
 */
package app;

import java.math.BigInteger;

/**
 * A finite field: its characteristic and dimension.
 */
public interface FiniteFieldInfo {
    BigInteger getCharacteristic();

    int getDimension();
}
