/*
 * Curve domain parameters tagged with an object identifier. Both constructors hand the curve data
 * to CurveDomainParameters and store the identifier returned by getOid.
 */
package common;

import java.math.BigInteger;

public class OidKeyParameters extends CurveDomainParameters {
    private ObjectIdentifier oid;

    public OidKeyParameters(ObjectIdentifier oid, EllipticCurve curve, CurvePoint generator, BigInteger order, BigInteger cofactor, byte[] seed) {
        super(curve, generator, order, cofactor, seed);
        this.oid = oid;
    }

    public OidKeyParameters(ObjectIdentifier oid, CurveSpecification specification) {
        super(specification);
        this.oid = oid;
    }

    public ObjectIdentifier getOid() {
        return this.oid;
    }
}
