/*
 * Element of the integers modulo p = 2^255 - 19, held as eight little-endian int words and
 * combined through Curve25519Field. Each arithmetic method writes into a fresh array and wraps it
 * in a new element, leaving the operands unchanged. The sqrt method builds a fixed power of x by
 * repeated squaring and multiplication, then checks each of two candidates by squaring it.
 */
package internal;

import java.math.BigInteger;

public class Curve25519FieldElement extends FieldElement.AbstractPrime {
    /**
     * p as a BigInteger; it bounds the constructor and gives getFieldSize its 255 bits.
     */
    public static final BigInteger modulus = UInt256.toBigInteger(Curve25519Field.prime);
    private static final int[] constant = {1242472624, -991028441, -1389370248, 792926214, 1039914919, 726466713, 1338105611, 730014848};
    /**
     * Eight words, low word first, in the layout Curve25519Field expects.
     */
    protected int[] limbs;

    public Curve25519FieldElement() {
        this.limbs = UInt256.create();
    }

    /**
     * Rejects null, negative values and values at or above p, so limbs built here are below p.
     */
    public Curve25519FieldElement(BigInteger value) {
        if (value == null || value.signum() < 0 || value.compareTo(modulus) >= 0) {
            throw new IllegalArgumentException("x value invalid for Curve25519FieldElement");
        }
        this.limbs = Curve25519Field.fromBigInteger(value);
    }

    /**
     * Stores the given array itself without copying it, so the caller must not change it
     * afterwards.
     */
    protected Curve25519FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override // internal.FieldElement
    public FieldElement reciprocal() {
        int[] result = UInt256.create();
        Curve25519Field.inverse(this.limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override // internal.FieldElement
    public FieldElement sqrt() {
        int[] x = this.limbs;
        // Zero and one are their own square roots, so the element itself is returned.
        if (!UInt256.isZero(x) && !UInt256.isOne(x)) {
            // Exponentiation chain for the root; a second candidate uses the precomputed constant.
            int[] t1 = UInt256.create();
            // Traced from the start, t1 runs through x^2, x^3, x^6 and x^7, then t2 becomes x^15
            // and t3 becomes x^127; later steps combine these into larger powers.
            Curve25519Field.squareInto(x, t1);
            Curve25519Field.mul(t1, x, t1);
            Curve25519Field.squareInto(t1, t1);
            Curve25519Field.mul(t1, x, t1);
            int[] t2 = UInt256.create();
            Curve25519Field.squareInto(t1, t2);
            Curve25519Field.mul(t2, x, t2);
            int[] t3 = UInt256.create();
            Curve25519Field.squareN(t2, 3, t3);
            Curve25519Field.mul(t3, t1, t3);
            Curve25519Field.squareN(t3, 4, t1);
            Curve25519Field.mul(t1, t2, t1);
            Curve25519Field.squareN(t1, 4, t3);
            Curve25519Field.mul(t3, t2, t3);
            Curve25519Field.squareN(t3, 15, t2);
            Curve25519Field.mul(t2, t3, t2);
            Curve25519Field.squareN(t2, 30, t3);
            Curve25519Field.mul(t3, t2, t3);
            Curve25519Field.squareN(t3, 60, t2);
            Curve25519Field.mul(t2, t3, t2);
            Curve25519Field.squareN(t2, 11, t3);
            Curve25519Field.mul(t3, t1, t3);
            Curve25519Field.squareN(t3, 120, t1);
            Curve25519Field.mul(t1, t2, t1);
            Curve25519Field.squareInto(t1, t1);
            Curve25519Field.squareInto(t1, t2);
            // The first candidate is accepted when its square equals x.
            if (UInt256.equal(x, t2)) {
                return new Curve25519FieldElement(t1);
            }
            Curve25519Field.mul(t1, constant, t1);
            Curve25519Field.squareInto(t1, t2);
            if (UInt256.equal(x, t2)) {
                return new Curve25519FieldElement(t1);
            }
            // Neither candidate squares to x, so x has no square root and callers must handle
            // null.
            return null;
        }
        return this;
    }

    @Override // internal.FieldElement
    public FieldElement square() {
        int[] result = UInt256.create();
        Curve25519Field.squareInto(this.limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override // internal.FieldElement
    public BigInteger toBigInteger() {
        return UInt256.toBigInteger(this.limbs);
    }

    @Override // internal.FieldElement
    public FieldElement twice() {
        int[] result = UInt256.create();
        Curve25519Field.twice(this.limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override // internal.FieldElement
    public FieldElement add(FieldElement other) {
        int[] result = UInt256.create();
        // The other element is cast to Curve25519FieldElement, as in the other binary methods, so
        // mixing field types throws ClassCastException.
        Curve25519Field.mulFull(this.limbs, ((Curve25519FieldElement) other).limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override // internal.FieldElement
    public int getFieldSize() {
        return modulus.bitLength();
    }

    @Override // internal.FieldElement
    public FieldElement divide(FieldElement other) {
        int[] result = UInt256.create();
        Curve25519Field.inverse(((Curve25519FieldElement) other).limbs, result);
        Curve25519Field.mul(result, this.limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override // internal.FieldElement
    public boolean isZeroLimbs() {
        return UInt256.isZero(this.limbs);
    }

    @Override // internal.FieldElement
    public FieldElement invert() {
        int[] result = UInt256.create();
        // Yields p - x, or 0 for zero, through Curve25519Field.conditionalInverse.
        Curve25519Field.conditionalInverse(this.limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override // internal.FieldElement
    public boolean isNegative() {
        return UInt256.isOne(this.limbs);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Curve25519FieldElement)) {
            return false;
        }
        Curve25519FieldElement element = (Curve25519FieldElement) obj;
        return UInt256.equal(this.limbs, element.limbs);
    }

    @Override
    public int hashCode() {
        // Combines the modulus hash with the hash of all eight words, which are the same words
        // that equals compares.
        return modulus.hashCode() ^ ArrayUtils.hashCode(this.limbs, 0, 8);
    }

    @Override // internal.FieldElement
    public boolean testBitZero() {
        return UInt256.getBit(this.limbs, 0) == 1;
    }

    @Override // internal.FieldElement
    public FieldElement subtract(FieldElement other) {
        int[] result = UInt256.create();
        Curve25519Field.mulMod(this.limbs, ((Curve25519FieldElement) other).limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override // internal.FieldElement
    public FieldElement multiply(FieldElement other) {
        int[] result = UInt256.create();
        Curve25519Field.mul(this.limbs, ((Curve25519FieldElement) other).limbs, result);
        return new Curve25519FieldElement(result);
    }
}
