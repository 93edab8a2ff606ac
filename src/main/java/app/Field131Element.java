/*
 * Element of a binary field of 131-bit values, held in a 192-bit limb array, with each arithmetic
 * operation delegated to Field131Arithmetic. Every operation that produces a new value writes its
 * result into a freshly created buffer and wraps that buffer in a new instance. Because the field
 * has characteristic 2, subtraction, negation and the minus-product form reduce to their addition
 * counterparts.
 */
package app;

import java.math.BigInteger;

public class Field131Element
        extends FieldElement.Binary
{
    /**
     * Three 64-bit words (192 bits) holding the value. Only the low 131 bits can be set through
     * the public BigInteger constructor.
     */
    protected long[] limbs;

    public Field131Element()
    {
        this.limbs = LongWords192.create();
    }

    public Field131Element(BigInteger x)
    {
        // Rejects null, negative values and anything needing more than 131 bits. For example,
        // 2^131 - 1 has bit length 131 and is accepted, while 2^131 has bit length 132 and throws.
        if (x == null || x.signum() < 0 || x.bitLength() > 131)
        {
            throw new IllegalArgumentException("x value invalid for SecT131FieldElement");
        }

        this.limbs = Field131Arithmetic.fromBigInteger(x);
    }

    /**
     * Stores the given array without copying it, so the caller must not reuse that array
     * afterwards.
     */
    protected Field131Element(long[] limbs)
    {
        this.limbs = limbs;
    }

    public FieldElement invert()
    {
        long[] c = LongWords192.create();
        Field131Arithmetic.invert(limbs, c);
        return new Field131Element(c);
    }

    public FieldElement halfTrace()
    {
        long[] c = LongWords192.create();
        Field131Arithmetic.halfTrace(this.limbs, c);
        return new Field131Element(c);
    }

    public FieldElement square()
    {
        long[] c = LongWords192.create();
        Field131Arithmetic.square(limbs, c);
        return new Field131Element(c);
    }
    
    public FieldElement sqrt()
    {
        long[] c = LongWords192.create();
        Field131Arithmetic.sqrt(limbs, c);
        return new Field131Element(c);
    }
    
    public boolean hasFastTrace()
    {
        return true;
    }

    public BigInteger toBigInteger()
    {
        return LongWords192.toBigInteger(limbs);
    }

    public FieldElement addOne()
    {
        long[] c = LongWords192.create();
        Field131Arithmetic.addOne(this.limbs, c);
        return new Field131Element(c);
    }

    public FieldElement add(FieldElement b)
    {
        long[] c = LongWords192.create();
        // The argument is cast to Field131Element, so an element of any other class fails with
        // ClassCastException. multiply and the product methods cast the same way.
        Field131Arithmetic.add(this.limbs, ((Field131Element)b).limbs, c);
        return new Field131Element(c);
    }

    public int getFieldSize()
    {
        return 131;
    }

    public FieldElement squarePow(int k)
    {
        // A non-positive exponent returns the receiver itself rather than a new instance, so
        // squarePow(0) gives the element unchanged.
        if (k < 1)
        {
            return this;
        }

        long[] c = LongWords192.create();
        Field131Arithmetic.squareN(limbs, k, c);
        return new Field131Element(c);
    }

    public FieldElement divide(FieldElement b)
    {
        return multiply(b.invert());
    }

    public FieldElement multiplyPlusProduct(FieldElement x, FieldElement y, FieldElement z)
    {
        long[] ax = this.limbs;
        long[] ay = ((Field131Element)x).limbs;
        long[] az1 = ((Field131Element)y).limbs;
        long[] az2 = ((Field131Element)z).limbs;

        // both products go into one double-width buffer and are reduced once
        long[] tt = LongWords.create(5);

        // Each product of two 131-bit values has degree at most 260, so it fits in 261 bits and
        // the five-long (320-bit) buffer holds the sum. The result is this * x + y * z.
        Field131Arithmetic.multiplyAddToExt(ax, ay, tt);
        Field131Arithmetic.multiplyAddToExt(az1, az2, tt);

        long[] c = LongWords192.create();
        Field131Arithmetic.reduce(tt, c);

        return new Field131Element(c);
    }

    public boolean isOne()
    {
        return LongWords192.isOne(this.limbs);
    }

    public FieldElement negate()
    {
        // In characteristic 2 every element is its own negative, so the receiver is returned.
        return this;
    }

    public boolean isZero()
    {
        return LongWords192.isZero(this.limbs);
    }

    public boolean equals(Object aObj)
    {
        if (aObj == this)
        {
            return true;
        }

        if (!(aObj instanceof Field131Element))
        {
            return false;
        }

        Field131Element o = (Field131Element)aObj;
        return LongWords192.equal(this.limbs, o.limbs);
    }

    public int hashCode()
    {
        return 131832 ^ WordHash.hash(limbs, 0, 3);
    }

    public boolean testBitZero()
    {
        return (this.limbs[0] & 1L) != 0;
    }

    public int trace()
    {
        return Field131Arithmetic.trace(this.limbs);
    }

    public FieldElement subtract(FieldElement b1)
    {
        return add(b1);
    }

    public FieldElement multiply(FieldElement b)
    {
        long[] c = LongWords192.create();
        Field131Arithmetic.multiply(limbs, ((Field131Element)b).limbs, c);
        return new Field131Element(c);
    }

    public FieldElement squarePlusProduct(FieldElement b, FieldElement b1)
    {
        long[] ax = this.limbs;
        long[] ay = ((Field131Element)b).limbs;
        long[] az = ((Field131Element)b1).limbs;

        long[] tt = LongWords.create(5);

        // Computes this^2 + b * b1 by adding the unreduced square and product into one five-long
        // buffer before a single reduction.
        Field131Arithmetic.squareAddToExt(ax, tt);
        Field131Arithmetic.multiplyAddToExt(ay, az, tt);

        long[] c = LongWords192.create();
        Field131Arithmetic.reduce(tt, c);

        return new Field131Element(c);
    }

    public FieldElement multiplyMinusProduct(FieldElement x, FieldElement y, FieldElement z)
    {
        return multiplyPlusProduct(x, y, z);
    }
}
