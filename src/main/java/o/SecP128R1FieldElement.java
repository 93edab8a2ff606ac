/*
 * Represents an element of the prime field modulo MODULUS as an int array of limbs and implements
 * the FieldElement arithmetic on it. Each operation allocates a fresh array with UInt128.create,
 * lets a SecP128R1Field routine write the result into it, and wraps that array in a new element.
 * The operands of add, subtract, multiply and divide are cast to SecP128R1FieldElement, so passing
 * another FieldElement type fails with a ClassCastException.
 */
package o;

import java.math.BigInteger;

public class SecP128R1FieldElement extends FieldElement.PrimeFieldElement
{
    public static final BigInteger MODULUS = new BigInteger(1, HexUtil.decode("FFFFFFFDFFFFFFFFFFFFFFFFFFFFFFFF"));

    protected int[] limbs;

    public SecP128R1FieldElement()
    {
        this.limbs = UInt128.create();
    }

    public SecP128R1FieldElement(BigInteger bigInteger)
    {
        // Only values from 0 to MODULUS minus 1 are accepted; null, negative or too-large inputs
        // are rejected instead of being reduced.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(MODULUS) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP128R1FieldElement");
        }

        this.limbs = SecP128R1Field.fromBigInteger(bigInteger);
    }

    /**
     * Keeps the given array itself, not a copy; every caller in this class passes an array it has
     * just filled and does not touch again.
     */
    protected SecP128R1FieldElement(int[] limbs)
    {
        this.limbs = limbs;
    }

    @Override
    public FieldElement invert()
    {
        int[] z = UInt128.create();
        SecP128R1Field.invert(this.limbs, z);
        return new SecP128R1FieldElement(z);
    }

    // Returns null when this element has no square root.
    @Override
    public FieldElement sqrt()
    {
        int[] x1 = this.limbs;
        // Zero and one are their own square roots, so they are returned without computing
        // anything.
        if (UInt128.isZero(x1) || UInt128.isOne(x1))
        {
            return this;
        }

        // Builds a candidate root by raising x1 to a fixed power through a chain of squarings and
        // multiplications, reusing x2, x3 and x4 as scratch buffers.
        int[] x2 = UInt128.create();
        SecP128R1Field.square(x1, x2);
        SecP128R1Field.multiply(x2, x1, x2);
        int[] x3 = UInt128.create();
        SecP128R1Field.squareN(x2, 2, x3);
        SecP128R1Field.multiply(x3, x2, x3);
        int[] x4 = UInt128.create();
        SecP128R1Field.squareN(x3, 4, x4);
        SecP128R1Field.multiply(x4, x3, x4);
        SecP128R1Field.squareN(x4, 2, x3);
        SecP128R1Field.multiply(x3, x2, x3);
        SecP128R1Field.squareN(x3, 10, x2);
        SecP128R1Field.multiply(x2, x3, x2);
        SecP128R1Field.squareN(x2, 10, x4);
        SecP128R1Field.multiply(x4, x3, x4);
        SecP128R1Field.square(x4, x3);
        SecP128R1Field.multiply(x3, x1, x3);
        SecP128R1Field.squareN(x3, 95, x3);
        // The candidate is kept only if squaring it gives back x1; otherwise x1 has no square root
        // and null is returned.
        SecP128R1Field.square(x3, x4);
        if (UInt128.equal(x1, x4))
        {
            return new SecP128R1FieldElement(x3);
        }
        return null;
    }

    @Override
    public FieldElement square()
    {
        int[] z = UInt128.create();
        SecP128R1Field.square(this.limbs, z);
        return new SecP128R1FieldElement(z);
    }

    @Override
    public BigInteger toBigInteger()
    {
        return UInt128.toBigInteger(this.limbs);
    }

    @Override
    public FieldElement negate()
    {
        int[] z = UInt128.create();
        SecP128R1Field.negate(this.limbs, z);
        return new SecP128R1FieldElement(z);
    }

    @Override
    public FieldElement add(FieldElement x)
    {
        int[] z = UInt128.create();
        SecP128R1Field.add(this.limbs, ((SecP128R1FieldElement) x).limbs, z);
        return new SecP128R1FieldElement(z);
    }

    @Override
    public int getFieldSize()
    {
        return MODULUS.bitLength();
    }

    @Override
    public FieldElement divide(FieldElement x)
    {
        // Computes this divided by x as the inverse of x times this, reusing z for both steps.
        int[] z = UInt128.create();
        SecP128R1Field.invert(((SecP128R1FieldElement) x).limbs, z);
        SecP128R1Field.multiply(z, this.limbs, z);
        return new SecP128R1FieldElement(z);
    }

    @Override
    public boolean isZero()
    {
        return UInt128.isZero(this.limbs);
    }

    @Override
    public FieldElement threeTimes()
    {
        int[] z = UInt128.create();
        SecP128R1Field.threeTimes(this.limbs, z);
        return new SecP128R1FieldElement(z);
    }

    @Override
    public boolean isOne()
    {
        return UInt128.isOne(this.limbs);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof SecP128R1FieldElement))
        {
            return false;
        }

        SecP128R1FieldElement x = (SecP128R1FieldElement) obj;

        // Elements are equal when their limb arrays hold the same value, whatever array objects
        // they are.
        int[] thisLimbs = this.limbs;
        int[] otherLimbs = x.limbs;
        return UInt128.equal(thisLimbs, otherLimbs);
    }

    @Override
    public int hashCode()
    {
        // Mixes the modulus hash with a hash of limbs 0 to 3.
        return MODULUS.hashCode() ^ ArrayUtil.hashCode(this.limbs, 0, 4);
    }

    @Override
    public boolean testBitZero()
    {
        // True when the lowest bit of the value is set, that is, when the element is odd.
        return (UInt128.getBit(this.limbs, 0) == 1);
    }

    @Override
    public FieldElement subtract(FieldElement x)
    {
        int[] z = UInt128.create();
        SecP128R1Field.subtract(this.limbs, ((SecP128R1FieldElement) x).limbs, z);
        return new SecP128R1FieldElement(z);
    }

    @Override
    public FieldElement multiply(FieldElement x)
    {
        int[] z = UInt128.create();
        SecP128R1Field.multiply(this.limbs, ((SecP128R1FieldElement) x).limbs, z);
        return new SecP128R1FieldElement(z);
    }
}
