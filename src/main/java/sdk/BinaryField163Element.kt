/*
 * Represents an element of a binary field of size 163 as an array of words. Each arithmetic method
 * allocates a fresh array with Words192.create, lets Field163 do the work, and wraps the result in
 * a new instance, so these methods never write to the receiver's array. Operands are cast to
 * BinaryField163Element, so passing another FieldElement type fails with ClassCastException. The
 * fused operations collect their terms in an extended buffer from Words192.createExt and reduce
 * only once.
 */
package sdk

import java.math.BigInteger

open class BinaryField163Element : FieldElement.Binary
{
    // Holds the words of the element; hashCode reads indices 0 through 2 of this array.
    protected var value: LongArray

     constructor()
    {
        this.value = Words192.create()
    }

     // Accepts only non-negative values of at most 163 bits: 2^163 - 1 (bit length 163) passes,
     // while 2^163 (bit length 164) or any negative value throws.
     constructor(x: BigInteger?)
    {
        if (x == null || x.signum() < 0 || x.bitLength() > 163)
        {
            throw IllegalArgumentException("x value invalid for SecT163FieldElement")
        }

        this.value = Field163.fromBigInteger(x)
    }

    // Keeps the given array without copying it, so a caller must not reuse it; every operation
    // below passes a freshly created array here.
    protected constructor(value: LongArray)
    {
        this.value = value
    }

    override fun hasFastTrace(): Boolean
    {
        return true
    }

    override fun invert(): FieldElement
    {
        val z = Words192.create()
        Field163.invert(value, z)
        return BinaryField163Element(z)
    }

    override fun addOne(): FieldElement
    {
        val z = Words192.create()
        Field163.addOne(value, z)
        return BinaryField163Element(z)
    }

    override fun add(b: FieldElement): FieldElement
    {
        val z = Words192.create()
        Field163.add(value, (b as BinaryField163Element).value, z)
        return BinaryField163Element(z)
    }

    override fun getFieldSize(): Int
    {
        return 163
    }

    // Squares the value i times, giving x^(2^i); any i below 1 returns the receiver itself, so i =
    // 0 yields x, and a negative i yields x too.
    override fun squarePow(i: Int): FieldElement
    {
        if (i < 1)
        {
            return this
        }

        val z = Words192.create()
        Field163.squareN(value, i, z)
        return BinaryField163Element(z)
    }

    // Division is multiplication by the inverse of b, so it costs one Field163.invert plus one
    // multiply.
    override fun divide(b: FieldElement): FieldElement
    {
        return multiply(b.invert())
    }

    override fun multiplyPlusProduct(a: FieldElement, b: FieldElement, c: FieldElement): FieldElement
    {
        val x = value
        val ax = (a as BinaryField163Element).value
        val bx = (b as BinaryField163Element).value
        val cx = (c as BinaryField163Element).value
        // Both products are summed in a double-width buffer before a single reduction
        val tt = Words192.createExt()
        Field163.multiplyAddToExt(x, ax, tt)
        // The second product is added into the same buffer as the first, so tt holds x*a + b*c
        // before the reduction.
        Field163.multiplyAddToExt(bx, cx, tt)
        val z = Words192.create()
        Field163.reduce(tt, z)
        return BinaryField163Element(z)
    }

    override fun isZero(): Boolean
    {
        return Words192.isZero(value)
    }

    override fun clone(): FieldElement
    {
        return this
    }

    override fun toBigInteger(): BigInteger
    {
        return Words192.toBigInteger(value)
    }

    override fun sqrt(): FieldElement
    {
        val z = Words192.create()
        Field163.sqrt(value, z)
        return BinaryField163Element(z)
    }

    override fun square(): FieldElement
    {
        val z = Words192.create()
        Field163.square(value, z)
        return BinaryField163Element(z)
    }

    override fun halfTrace(): FieldElement
    {
        val z = Words192.create()
        Field163.halfTrace(value, z)
        return BinaryField163Element(z)
    }

    override fun isTraceZero(): Boolean
    {
        return Field163.trace(value) == 0
    }

    override fun equals(other: Any?): Boolean
    {
        if (other === this)
        {
            return true
        }

        if (other !is BinaryField163Element)
        {
            return false
        }

        return Words192.equal(value, other.value)
    }

    override fun hashCode(): Int
    {
        return ArrayUtil.hashCode(value, 0, 3) xor 0x27FB3
    }

    // Reports whether the lowest bit of the first word is set.
    override fun signum(): Boolean
    {
        return (value[0] and 1) != 0.toLong()
    }

    override fun trace(): Int
    {
        return Field163.trace(value)
    }

    // In a field of characteristic 2 every element is its own additive inverse, so subtraction is
    // the same operation as addition.
    override fun subtract(b: FieldElement): FieldElement
    {
        return add(b)
    }

    override fun multiply(b: FieldElement): FieldElement
    {
        val z = Words192.create()
        Field163.multiply(value, (b as BinaryField163Element).value, z)
        return BinaryField163Element(z)
    }

    // Computes x^2 + a*b by adding the square and the product unreduced into one buffer, then
    // reducing once into z.
    override fun squarePlusProduct(a: FieldElement, b: FieldElement): FieldElement
    {
        val x = value
        val ax = (a as BinaryField163Element).value
        val bx = (b as BinaryField163Element).value
        val tt = Words192.createExt()
        Field163.squareAddToExt(x, tt)
        Field163.multiplyAddToExt(ax, bx, tt)
        val z = Words192.create()
        Field163.reduce(tt, z)
        return BinaryField163Element(z)
    }

    // Minus equals plus in characteristic 2, so this reuses multiplyPlusProduct unchanged.
    override fun multiplyMinusProduct(a: FieldElement, b: FieldElement, c: FieldElement): FieldElement
    {
        return multiplyPlusProduct(a, b, c)
    }
}
