/*
 * Holds an elliptic curve plus optional seed bytes, built either from a ready curve or from
 * decoded field and curve parameters, and turns them back into a sequence of a, b and the seed.
 * Both constructors set curveType, which toPrimitive reads to pick its branch, while getCurve and
 * getEncoded expose what was built.
 */
package o;

import java.math.BigInteger;

/**
 * Elliptic curve together with an optional seed, convertible to an encoded sequence.
 */
public class EcCurveReader
        extends EncodableObject
        implements CurveObjectIdentifiers {
    /**
     * Null until a constructor runs; every constructor path that completes assigns it, and the
     * others throw.
     */
    private ObjectIdentifier curveType = null;
    private EllipticCurve curve;
    /**
     * Seed bytes; stays null when the second constructor gets only two parameters, and then
     * toPrimitive writes no bit string.
     */
    private byte[] encoded;

    /**
     * Derives curveType from the curve through resolveCurveType, so an unsupported curve fails
     * here with IllegalArgumentException.
     */
    public EcCurveReader(EllipticCurve curve, byte[] encoded) {
        this.curve = curve;
        this.encoded = ByteArrays.copy(encoded);

        resolveCurveType();
    }

    /**
     * Rebuilds the curve from decoded parts: params holds a and b as octet strings at positions 0
     * and 1 and an optional seed at 2, while x and y are handed straight to the curve.
     */
    public EcCurveReader(CurveField curveType, BigInteger x, BigInteger y,
                            Sequence params)
    {
        this.curveType = curveType.getIdentifier();
        if (this.curveType.isEqualTo(PRIME_FIELD)) {
            // For a prime field the field parameter is one integer, passed first. The octets of a
            // and b are read with signum 1 as unsigned magnitudes, so a leading 0xFF byte still
            // yields a positive number.
            this.curve = new EllipticCurve.Prime(((EncodedInteger) curveType.getParameters()).getValue(),
                    new BigInteger(1, OctetString.getInstance(params.getObjectAt(0)).getOctets()),
                    new BigInteger(1, OctetString.getInstance(params.getObjectAt(1)).getOctets()),
                    x,
                    y);
        } else if (this.curveType.isEqualTo(CHARACTERISTIC_TWO_FIELD)) {
            Sequence curveParameters = Sequence.getInstance(curveType.getParameters());
            // Characteristic-two parameters form a sequence: m, then the basis identifier, then
            // the basis data at position 2.
            int m = ((EncodedInteger) curveParameters.getObjectAt(0)).intValue();
            EncodablePrimitive basisType = (ObjectIdentifier) curveParameters.getObjectAt(1);

            // A trinomial basis supplies only k1, so k2 and k3 stay zero; a pentanomial basis
            // supplies all three from a nested sequence.
            int k1 = 0;
            int k2 = 0;
            int k3 = 0;
            if (basisType.isEqualTo(TRINOMIAL_BASIS)) {
                k1 = EncodedInteger.getInstance(curveParameters.getObjectAt(2)).intValue();
            } else  if (basisType.isEqualTo(PENTANOMIAL_BASIS)) {
                Sequence pentanomialSeq = Sequence.getInstance(curveParameters.getObjectAt(2));
                k1 = EncodedInteger.getInstance(pentanomialSeq.getObjectAt(0)).intValue();
                k2 = EncodedInteger.getInstance(pentanomialSeq.getObjectAt(1)).intValue();
                k3 = EncodedInteger.getInstance(pentanomialSeq.getObjectAt(2)).intValue();
            } else {
                throw new IllegalArgumentException("This type of EC basis is not implemented");
            }

            this.curve = new EllipticCurve.Binary(m, k1, k2, k3,
                    new BigInteger(1, OctetString.getInstance(params.getObjectAt(0)).getOctets()),
                    new BigInteger(1, OctetString.getInstance(params.getObjectAt(1)).getOctets()),
                    x,
                    y);
        } else {
            throw new IllegalArgumentException("This type of ECCurve is not implemented");
        }
        // An optional third element carries the seed bytes
        if (params.size() == 3) {
            // The cast fails with ClassCastException if the third element is not a BitString.
            encoded = ((BitString) params.getObjectAt(2)).getBytes();
        }
    }

    /**
     * Chooses the field identifier from the curve's kind, testing prime before binary, and throws
     * for any other curve.
     */
    private void resolveCurveType() {
        if (CurveTypes.isPrimeCurve(curve)) {
            curveType = PRIME_FIELD;
        } else if (CurveTypes.isBinaryCurve(curve)) {
            curveType = CHARACTERISTIC_TWO_FIELD;
        } else {
            throw new IllegalArgumentException("This type of ECCurve is not implemented");
        }
    }

    /**
     * Emits a and b as field elements, then the seed as a bit string only when present, giving two
     * or three elements; the capacity of 3 matches the most it adds.
     */
    @Override
    public EncodablePrimitive toPrimitive() {
        EncodableVector v = new EncodableVector(3);

        if(this.curveType.isEqualTo(PRIME_FIELD)) {
            v.add(new EncodedFieldElement(curve.getA()).toPrimitive());
            v.add(new EncodedFieldElement(curve.getB()).toPrimitive());
        } else if(this.curveType.isEqualTo(CHARACTERISTIC_TWO_FIELD)) {
            v.add(new EncodedFieldElement(curve.getA()).toPrimitive());
            v.add(new EncodedFieldElement(curve.getB()).toPrimitive());
        }

        if (encoded != null) {
            v.add(new BitString(encoded));
        }

        return new EncodableSequence(v);
    }

    public EllipticCurve getCurve() {
        return curve;
    }

    /**
     * Goes through the same ByteArrays.copy helper the first constructor stores with.
     */
    public byte[] getEncoded() {
        return ByteArrays.copy(encoded);
    }
}
