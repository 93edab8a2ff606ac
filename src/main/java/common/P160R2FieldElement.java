/*
 * Represents an element of a prime field for elliptic-curve arithmetic. The value is held in an
 * int-array limb form, and the low-level math is done by Arithmetic and Uint160. Every operation
 * allocates a new result array and wraps it in a new element, leaving the operands unchanged.
 * Operands are cast to this class, so mixing elements of another field type fails with a
 * ClassCastException. Square roots come from a fixed exponentiation chain and are checked by
 * squaring.
 */
package common;

import java.math.BigInteger;

public class P160R2FieldElement extends FieldElement.Prime {
    public static final BigInteger MODULUS = new BigInteger(1, HexCodec.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFAC73"));
    protected int[] limbs;

    public P160R2FieldElement() {
        this.limbs = Uint160.create();
    }

    public P160R2FieldElement(BigInteger bigInteger) {
        // Only values in the range 0 to MODULUS minus one are accepted, and null is rejected too,
        // so every element starts in reduced form.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(MODULUS) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP160R2FieldElement");
        }
        this.limbs = Arithmetic.fromBigInteger(bigInteger);
    }

    /**
     * The array is stored as given, without a copy. The operations below always pass a freshly
     * created array here, so no two elements share limbs.
     */
    protected P160R2FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Equal values held by another FieldElement subclass never compare equal, because the
        // check requires this exact class.
        if (!(other instanceof P160R2FieldElement)) {
            return false;
        }
        P160R2FieldElement element = (P160R2FieldElement) other;
        if (Uint160.equal(this.limbs, element.limbs)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The value is mixed with the modulus hash, and only the five limb entries starting at
        // index 0 are hashed, which keeps hashCode consistent with the limb comparison in equals.
        return MODULUS.hashCode() ^ ArrayUtil.hashOf(this.limbs, 0, 5);
    }

    @Override
    public int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override
    public FieldElement add(FieldElement other) {
        int[] result = Uint160.create();
        Arithmetic.add(this.limbs, ((P160R2FieldElement) other).limbs, result);
        return new P160R2FieldElement(result);
    }

    @Override
    public FieldElement subtract(FieldElement other) {
        int[] result = Uint160.create();
        Arithmetic.subtract(this.limbs, ((P160R2FieldElement) other).limbs, result);
        return new P160R2FieldElement(result);
    }

    @Override
    public FieldElement multiply(FieldElement other) {
        int[] result = Uint160.create();
        Arithmetic.multiply(this.limbs, ((P160R2FieldElement) other).limbs, result);
        return new P160R2FieldElement(result);
    }

    @Override
    public FieldElement divide(FieldElement other) {
        int[] result = Uint160.create();
        // Division is done as multiplying by the inverse of the divisor. The inverse is written
        // into result, which then serves as both an input and the output of the multiply.
        Arithmetic.invert(((P160R2FieldElement) other).limbs, result);
        Arithmetic.multiply(result, this.limbs, result);
        return new P160R2FieldElement(result);
    }

    @Override
    public FieldElement negate() {
        int[] result = Uint160.create();
        Arithmetic.negate(this.limbs, result);
        return new P160R2FieldElement(result);
    }

    @Override
    public FieldElement square() {
        int[] result = Uint160.create();
        Arithmetic.square(this.limbs, result);
        return new P160R2FieldElement(result);
    }

    @Override
    public FieldElement sqrt() {
        int[] x = this.limbs;
        // Zero and one are their own square roots, so they are returned at once without running
        // the chain.
        if (Uint160.isZero(x) || Uint160.isOne(x)) {
            return this;
        }
        // Exponentiation by a fixed addition chain; null when the result squared is not this element
        int[] t1 = Uint160.create();
        Arithmetic.square(x, t1);
        Arithmetic.multiply(t1, x, t1);
        int[] t2 = Uint160.create();
        Arithmetic.square(t1, t2);
        Arithmetic.multiply(t2, x, t2);
        int[] t3 = Uint160.create();
        Arithmetic.square(t2, t3);
        Arithmetic.multiply(t3, x, t3);
        int[] t4 = Uint160.create();
        Arithmetic.squareN(t3, 3, t4);
        Arithmetic.multiply(t4, t2, t4);
        Arithmetic.squareN(t4, 7, t3);
        Arithmetic.multiply(t3, t4, t3);
        Arithmetic.squareN(t3, 3, t4);
        Arithmetic.multiply(t4, t2, t4);
        int[] t5 = Uint160.create();
        Arithmetic.squareN(t4, 14, t5);
        Arithmetic.multiply(t5, t3, t5);
        Arithmetic.squareN(t5, 31, t3);
        Arithmetic.multiply(t3, t5, t3);
        Arithmetic.squareN(t3, 62, t5);
        Arithmetic.multiply(t5, t3, t5);
        Arithmetic.squareN(t5, 3, t3);
        Arithmetic.multiply(t3, t2, t3);
        Arithmetic.squareN(t3, 18, t3);
        Arithmetic.multiply(t3, t4, t3);
        Arithmetic.squareN(t3, 2, t3);
        Arithmetic.multiply(t3, x, t3);
        Arithmetic.squareN(t3, 3, t3);
        Arithmetic.multiply(t3, t1, t3);
        Arithmetic.squareN(t3, 6, t3);
        Arithmetic.multiply(t3, t2, t3);
        Arithmetic.squareN(t3, 2, t3);
        Arithmetic.multiply(t3, x, t3);
        // The candidate is squared back into t1, which is free at this point, and compared with
        // the input. A mismatch means the input has no square root, and the method returns null.
        Arithmetic.square(t3, t1);
        return Uint160.equal(x, t1) ? new P160R2FieldElement(t3) : null;
    }

    @Override
    public FieldElement invert() {
        int[] result = Uint160.create();
        Arithmetic.invert(this.limbs, result);
        return new P160R2FieldElement(result);
    }

    @Override
    public java.math.BigInteger toBigInteger() {
        return Uint160.toBigInteger(this.limbs);
    }

    @Override
    public boolean isZero() {
        return Uint160.isZero(this.limbs);
    }

    @Override
    public boolean isOne() {
        return Uint160.isOne(this.limbs);
    }

    @Override
    public boolean testBitZero() {
        // Reports whether the value is odd by reading its lowest bit.
        return Uint160.getBit(this.limbs, 0) == 1;
    }

    @Override
    public FieldElement twice() {
        int[] result = Uint160.create();
        Arithmetic.twice(this.limbs, result);
        return new P160R2FieldElement(result);
    }
}
