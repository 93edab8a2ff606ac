/*
 * Holds two BigIntegers and converts them to and from an ASN.1 sequence of two integers.
 * getInstance returns an existing pair as is, parses any other non-null object as a sequence, and
 * returns null for null. toAsn1Primitive writes first and then second as a DER sequence.
 */
package common;

import java.math.BigInteger;
import java.util.Enumeration;

public class BigIntegerPair extends Asn1Object
{
    private BigInteger first;
    private BigInteger second;
    
    public BigIntegerPair(final BigInteger first, final BigInteger second) {
        this.first = first;
        this.second = second;
    }
    
    private BigIntegerPair(final Asn1Sequence sequence) {
        // Exactly two elements are required, so a sequence of one or three is rejected before any
        // element is read.
        if (sequence.size() != 2) {
            final StringBuilder sb = new StringBuilder("Bad sequence size: ");
            sb.append(sequence.size());
            throw new IllegalArgumentException(sb.toString());
        }
        final Enumeration enumeration = sequence.getObjects();
        // Elements are read in order, so the first sequence element becomes first, matching the
        // order toAsn1Primitive writes them.
        this.first = Asn1Integer.getInstance(enumeration.nextElement()).getValue();
        this.second = Asn1Integer.getInstance(enumeration.nextElement()).getValue();
    }
    
    public static BigIntegerPair getInstance(final Object o) {
        if (o instanceof BigIntegerPair) {
            return (BigIntegerPair)o;
        }
        if (o != null) {
            return new BigIntegerPair(Asn1Sequence.getInstance(o));
        }
        return null;
    }
    
    public BigInteger getFirst() {
        return this.first;
    }
    
    @Override
    public Asn1Primitive toAsn1Primitive() {
        final Asn1Vector vector = new Asn1Vector(2);
        vector.add(new Asn1Integer(this.getFirst()));
        vector.add(new Asn1Integer(this.getSecond()));
        return new DerSequence(vector);
    }
    
    public BigInteger getSecond() {
        return this.second;
    }
}
