/*
 * Holds an element of a 233-bit binary field as an array of 64-bit limbs and hands every
 * arithmetic step to the static helpers in Field233 and Limbs64. Most operations allocate a fresh
 * limb array, fill it with one Field233 call and wrap it in a new element, so their results share
 * no storage with the operands. The field has characteristic two, so subtraction, negation and the
 * minus-product form reduce to addition, identity and the plus-product form. Any operand that is
 * not a BinaryField233Element fails at the cast with a ClassCastException.
 */
package app;

import java.math.BigInteger;

public class BinaryField233Element extends FieldElement.BinaryElement
{
    /**
     * Limb array holding the element's bits; hashCode reads only its first four entries.
     */
    protected long[] limbs;
    
    public BinaryField233Element() {
        this.limbs = Limbs64.create();
    }
    
    public BinaryField233Element(final BigInteger bigInteger) {
        // Accepts only non-negative values of at most 233 bits, so 2^233 - 1 (bit length 233)
        // passes while 2^233 (bit length 234) is rejected.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 233) {
            throw new IllegalArgumentException("x value invalid for SecT233FieldElement");
        }
        this.limbs = Field233.fromBigInteger(bigInteger);
    }
    
    /**
     * Wraps the given array without copying it, so the caller must not change the array
     * afterwards.
     */
    protected BinaryField233Element(final long[] limbs) {
        this.limbs = limbs;
    }
    
    @Override
    public FieldElement invert() {
        final long[] result = Limbs64.create();
        Field233.invert(this.limbs, result);
        return new BinaryField233Element(result);
    }
    
    @Override
    public FieldElement addOne() {
        final long[] result = Limbs64.create();
        Field233.addOne(this.limbs, result);
        return new BinaryField233Element(result);
    }
    
    @Override
    public FieldElement halfTrace() {
        final long[] result = Limbs64.create();
        Field233.halfTrace(this.limbs, result);
        return new BinaryField233Element(result);
    }
    
    @Override
    public FieldElement sqrt() {
        final long[] result = Limbs64.create();
        Field233.sqrt(this.limbs, result);
        return new BinaryField233Element(result);
    }
    
    @Override
    public boolean hasFastTrace() {
        return true;
    }
    
    @Override
    public BigInteger toBigInteger() {
        return Limbs64.toBigInteger(this.limbs);
    }
    
    @Override
    public FieldElement square() {
        final long[] result = Limbs64.create();
        Field233.square(this.limbs, result);
        return new BinaryField233Element(result);
    }
    
    @Override
    public FieldElement add(final FieldElement other) {
        final long[] result = Limbs64.create();
        // Casting the operand ties addition to this representation; any other FieldElement type
        // throws ClassCastException here.
        Field233.add(this.limbs, ((BinaryField233Element)other).limbs, result);
        return new BinaryField233Element(result);
    }
    
    @Override
    public int getFieldSize() {
        return 233;
    }
    
    @Override
    public FieldElement squarePow(final int n) {
        // Zero or negative counts mean squaring no times, so the same instance is returned and
        // nothing is allocated.
        if (n < 1) {
            return this;
        }
        final long[] result = Limbs64.create();
        Field233.squareN(this.limbs, n, result);
        return new BinaryField233Element(result);
    }
    
    @Override
    public FieldElement divide(final FieldElement other) {
        // Division is multiplication by the divisor's inverse, so it costs one inversion plus one
        // multiplication.
        return this.multiply(other.invert());
    }
    
    @Override
    public FieldElement multiplyPlusProduct(final FieldElement b, final FieldElement x, final FieldElement y) {
        final long[] limbs = this.limbs;
        final long[] limbs2 = ((BinaryField233Element)b).limbs;
        final long[] limbs3 = ((BinaryField233Element)x).limbs;
        final long[] limbs4 = ((BinaryField233Element)y).limbs;
        // Computes this*b + x*y by adding both unreduced products into one double-width buffer and
        // reducing once, rather than reducing each product separately.
        final long[] ext = Limbs64.createExt();
        Field233.multiplyAddToExt(limbs, limbs2, ext);
        Field233.multiplyAddToExt(limbs3, limbs4, ext);
        final long[] result = Limbs64.create();
        Field233.reduce(ext, result);
        return new BinaryField233Element(result);
    }
    
    @Override
    public boolean isOne() {
        return Limbs64.isOne(this.limbs);
    }
    
    @Override
    public FieldElement negate() {
        // In characteristic two every element is its own additive inverse, so negation returns
        // this element unchanged.
        return this;
    }
    
    @Override
    public boolean isZero() {
        return Limbs64.isZero(this.limbs);
    }
    
    @Override
    public boolean equals(final Object o) {
        return o == this || (o instanceof BinaryField233Element && Limbs64.areEqual(this.limbs, ((BinaryField233Element)o).limbs));
    }
    
    @Override
    public int hashCode() {
        // Mixes a fixed constant with a hash of the four limbs, so elements that are equal by
        // limbs also hash equally.
        return 0x238dda ^ ArrayHashing.hash(this.limbs, 0, 4);
    }
    
    @Override
    public boolean testBitZero() {
        // Reports the lowest bit of the lowest limb.
        return (this.limbs[0] & 0x1L) != 0x0L;
    }
    
    @Override
    public int trace() {
        return Field233.trace(this.limbs);
    }
    
    @Override
    public FieldElement subtract(final FieldElement other) {
        // Subtraction and addition coincide in a binary field, since both are a bitwise XOR of the
        // limbs.
        return this.add(other);
    }
    
    @Override
    public FieldElement multiply(final FieldElement other) {
        final long[] result = Limbs64.create();
        Field233.multiply(this.limbs, ((BinaryField233Element)other).limbs, result);
        return new BinaryField233Element(result);
    }
    
    @Override
    public FieldElement squarePlusProduct(final FieldElement x, final FieldElement y) {
        final long[] limbs = this.limbs;
        final long[] limbs2 = ((BinaryField233Element)x).limbs;
        final long[] limbs3 = ((BinaryField233Element)y).limbs;
        final long[] ext = Limbs64.createExt();
        // Computes this^2 + x*y with the same single-reduction scheme as multiplyPlusProduct.
        Field233.squareAddToExt(limbs, ext);
        Field233.multiplyAddToExt(limbs2, limbs3, ext);
        final long[] result = Limbs64.create();
        Field233.reduce(ext, result);
        return new BinaryField233Element(result);
    }
    
    @Override
    public FieldElement multiplyMinusProduct(final FieldElement b, final FieldElement x, final FieldElement y) {
        // Minus and plus coincide in characteristic two, so the plus-product path gives the same
        // result.
        return this.multiplyPlusProduct(b, x, y);
    }
}
