/*
 * Describes a prime field by its characteristic alone, reporting dimension 1, since it is not an
 * extension field. Two instances are equal exactly when their characteristics are equal, and the
 * hash code comes from the characteristic, so the two stay consistent.
 */
package app;

import java.math.BigInteger;

class SimplePrimeField
    implements FiniteFieldInfo
{

    SimplePrimeField(BigInteger characteristic)
    {
        value = characteristic;
    }

    @Override
    public BigInteger getCharacteristic()
    {
        return value;
    }

    @Override
    public int getDimension()
    {
        return 1;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        } else
        {
            if(obj instanceof SimplePrimeField)
            {
                SimplePrimeField field = (SimplePrimeField)obj;
                // Compares by value, so separate BigInteger objects holding the same number count
                // as the same field.
                return value.equals(field.value);
            } else
            {
                return false;
            }
        }
    }

    @Override
    public int hashCode()
    {
        return value.hashCode();
    }

    protected final BigInteger value;
}
