/*
 * Holds the components of an RSA private key and converts between them and an ASN.1 sequence. Keys
 * come from the public constructor, which sets version 0 and no other prime infos, or from
 * getInstance, which parses a sequence in a fixed field order. The parser accepts only versions 0
 * and 1. toAsnPrimitive writes the fields back in the same order as a DER sequence and adds the
 * other prime infos only when present.
 */
package o;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * ASN.1 RSA private key: version, modulus, public exponent, private exponent, prime1, prime2,
 * exponent1, exponent2, coefficient and optional other prime infos.
 */
public class RsaPrivateKey extends AsnObject {
    /**
     * Null unless parsed input had a tenth element; always null for keys built from components.
     */
    private AsnSequence otherPrimeInfos;
    private BigInteger version;
    private BigInteger modulus;
    private BigInteger publicExponent;
    private BigInteger privateExponent;
    private BigInteger prime1;
    private BigInteger prime2;
    private BigInteger exponent1;
    private BigInteger exponent2;
    private BigInteger coefficient;

    /**
     * Create a RsaPrivate Key from each of the private key's components, with version 0.
     *
     * @param modulus        the modulus
     * @param publicExponent the public exponent part
     * @param privateExponent the private exponent part
     * @param prime1         the prime p
     * @param prime2         the prime q
     * @param exponent1       the exponent Ep
     * @param exponent2       the exponent Eq
     * @param coefficient        the coefficient
     */
    public RsaPrivateKey(
            BigInteger modulus,
            BigInteger publicExponent,
            BigInteger privateExponent,
            BigInteger prime1,
            BigInteger prime2,
            BigInteger exponent1,
            BigInteger exponent2,
            BigInteger coefficient) {
        this.otherPrimeInfos = null;
        this.version = BigInteger.valueOf(0L);

        this.modulus = modulus;
        this.publicExponent = publicExponent;
        this.privateExponent = privateExponent;
        this.prime1 = prime1;
        this.prime2 = prime2;
        this.exponent1 = exponent1;
        this.exponent2 = exponent2;
        this.coefficient = coefficient;
    }

    private RsaPrivateKey(AsnSequence obj) {
        otherPrimeInfos = null;
        Enumeration e = obj.getObjects();
        // The first element must be an integer version; any other type throws ClassCastException.
        AsnInteger versionValue = (AsnInteger) e.nextElement();
        int version = versionValue.intValue();
        // Versions outside 0 to 1 are rejected before any other field is read.
        if (version < 0 || version > 1) {
            throw new IllegalArgumentException("wrong version for RSA private key");
        }
        this.version = versionValue.getValue();
        // The next eight integers are read in the order modulus, public exponent, private
        // exponent, prime1, prime2, exponent1, exponent2, coefficient; fewer elements make
        // nextElement throw NoSuchElementException.
        this.modulus = ((AsnInteger) e.nextElement()).getValue();
        this.publicExponent = ((AsnInteger) e.nextElement()).getValue();
        this.privateExponent = ((AsnInteger) e.nextElement()).getValue();
        this.prime1 = ((AsnInteger) e.nextElement()).getValue();
        this.prime2 = ((AsnInteger) e.nextElement()).getValue();
        this.exponent1 = ((AsnInteger) e.nextElement()).getValue();
        this.exponent2 = ((AsnInteger) e.nextElement()).getValue();
        this.coefficient = ((AsnInteger) e.nextElement()).getValue();

        // A tenth element is kept as the other prime infos; any elements after it are not read.
        if (e.hasMoreElements()) {
            this.otherPrimeInfos = (AsnSequence) e.nextElement();
        }
    }

    public static RsaPrivateKey getInstance(
            Object obj) {
        // An existing key is returned unchanged and null gives null; anything else is converted to
        // a sequence and parsed.
        if (obj instanceof RsaPrivateKey) {
            return (RsaPrivateKey) obj;
        } else if (obj != null) {
            return new RsaPrivateKey(AsnSequence.fromObject(obj));
        }
        return null;
    }

    public BigInteger getModulus() {
        return this.modulus;
    }

    @Override
    public AsnPrimitive toAsnPrimitive() {
        // The vector receives nine integers and at most one further element.
        AsnEncodableVector v = new AsnEncodableVector(10);
        v.add(new AsnInteger(this.version));
        // Fields are written through the public getters in the parser's read order, so a subclass
        // that overrides a getter changes the encoding.
        v.add(new AsnInteger(this.getModulus()));
        v.add(new AsnInteger(this.getPublicExponent()));
        v.add(new AsnInteger(this.getPrivateExponent()));
        v.add(new AsnInteger(this.getPrime1()));
        v.add(new AsnInteger(this.getPrime2()));
        v.add(new AsnInteger(this.getExponent1()));
        v.add(new AsnInteger(this.getExponent2()));
        v.add(new AsnInteger(this.getCoefficient()));
        if (this.otherPrimeInfos != null) {
            v.add(this.otherPrimeInfos);
        }

        // Wrapped as a DER sequence, the encoded form that toAsnPrimitive returns.
        return new DerEncodedSequence(v);
    }

    public BigInteger getCoefficient() {
        return this.coefficient;
    }

    public BigInteger getExponent1() {
        return this.exponent1;
    }

    public BigInteger getPrime2() {
        return this.prime2;
    }

    public BigInteger getPublicExponent() {
        return this.publicExponent;
    }

    public BigInteger getPrivateExponent() {
        return this.privateExponent;
    }

    public BigInteger getExponent2() {
        return this.exponent2;
    }

    public BigInteger getPrime1() {
        return this.prime1;
    }
}
