/*
 * Point arithmetic for a binary curve whose y slot stores lambda and whose single projective Z
 * sits in zs[0]. The point with x = 0 is kept in a special form, with the curve's B coefficient as
 * its y. add, twicePlus and normalize return new points instead of changing this one, and they
 * fall back to infinity or to each other in the edge cases. normalize here returns 2P: add calls
 * it when both inputs are the same point, and twicePlus calls it when the other input is infinity.
 */
package o;

/** Point on a binary Koblitz curve (a = 0), held in lambda-projective coordinates. */
public class BinaryKoblitzPoint extends CurvePoint.Binary {
    @Override
    protected CurvePoint detach() {
        // The copy is built from the affine coordinates and has no curve attached.
        return new BinaryKoblitzPoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public FieldElement getYCoord() {
        FieldElement x = this.x;
        FieldElement lambda = this.y;
        // At infinity or at x = 0 the stored slot is returned as is, because lambda = x + y/x is
        // undefined when x is zero.
        if (isInfinity() || x.isZero()) {
            return lambda;
        }
        // With Z = 1 and lambda = x + y/x, lambda + x is y/x in characteristic two, so multiplying
        // by x gives y back.
        FieldElement yCoord = lambda.add(x).multiply(x);
        FieldElement z = this.zs[0];
        return !z.isOne() ? yCoord.divide(z) : yCoord;
    }

    BinaryKoblitzPoint(Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    BinaryKoblitzPoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint add(CurvePoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        Curve curve = getCurve();
        FieldElement x1 = this.x;
        FieldElement x2 = other.getRawXCoord();
        if (x1.isZero()) {
            // If both points have x = 0 they are the same point of order two, so the sum is
            // infinity; otherwise the operands are swapped so the x2 = 0 branch below handles
            // them.
            return !x2.isZero() ? other.add(this) : curve.getInfinity();
        }
        FieldElement lambda1 = this.y;
        FieldElement z1 = this.zs[0];
        FieldElement lambda2 = other.getRawYCoord();
        FieldElement z2 = other.getZCoord(0);
        boolean z1IsOne = z1.isOne();
        FieldElement u2 = x2;
        FieldElement s2 = lambda2;
        // Each point's x and lambda are scaled by the other's Z, so both share the denominator
        // Z1·Z2 and can be compared directly.
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = lambda2.multiply(z1);
        }
        boolean z2IsOne = z2.isOne();
        FieldElement s1 = lambda1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = lambda1.multiply(z2);
        }
        FieldElement a = s1.add(s2);
        FieldElement b = x1.add(u2);
        // Equal scaled x means the points are equal or negatives: a differing lambda gives
        // infinity, and a matching lambda gives the double through normalize.
        if (b.isZero()) {
            return !a.isZero() ? curve.getInfinity() : normalize();
        }
        if (x2.isZero()) {
            // The other point has x = 0, so the sum is computed from the affine form of this point.
            CurvePoint affine = toAffine();
            FieldElement affineX = affine.getXCoord();
            FieldElement affineY = affine.getYCoord();
            FieldElement lambda = affineY.add(lambda2).divide(affineX);
            FieldElement x3 = lambda.square().add(lambda).add(affineX);
            if (x3.isZero()) {
                return new BinaryKoblitzPoint(curve, x3, curve.getCoefficientB());
            }
            FieldElement lambda3 = lambda.multiply(affineX.add(x3)).add(x3).add(affineY).divide(x3).add(x3);
            FieldElement z3 = curve.fromValue(CurveConstants.ONE);
            return new BinaryKoblitzPoint(curve, x3, lambda3, new FieldElement[]{z3});
        }
        FieldElement bSquared = b.square();
        FieldElement au1 = a.multiply(x1);
        FieldElement au2 = a.multiply(u2);
        FieldElement x3 = au1.multiply(au2);
        // A zero result x is the x = 0 point, built with y set to the curve's B coefficient rather
        // than through the lambda formula.
        if (x3.isZero()) {
            return new BinaryKoblitzPoint(curve, x3, curve.getCoefficientB());
        }
        FieldElement abz2 = a.multiply(bSquared);
        if (!z2IsOne) {
            abz2 = abz2.multiply(z2);
        }
        FieldElement lambda3 = au2.add(bSquared).squarePlusProduct(abz2, lambda1.add(z1));
        FieldElement z3 = !z1IsOne ? abz2.multiply(z1) : abz2;
        return new BinaryKoblitzPoint(curve, x3, lambda3, new FieldElement[]{z3});
    }

    @Override
    public CurvePoint normalize() {
        if (isInfinity()) {
            return this;
        }
        Curve curve = getCurve();
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return curve.getInfinity();
        }
        FieldElement lambda1 = this.y;
        FieldElement z1 = this.zs[0];
        boolean z1IsOne = z1.isOne();
        FieldElement z1Squared = !z1IsOne ? z1.square() : z1;
        // t is lambda² + lambda·Z, which is just lambda² + lambda when Z = 1; t = 0 makes the
        // doubled x zero, so that result is returned in its special form.
        FieldElement t = z1IsOne ? lambda1.square().add(lambda1) : lambda1.add(z1).multiply(lambda1);
        if (t.isZero()) {
            return new BinaryKoblitzPoint(curve, t, curve.getCoefficientB());
        }
        FieldElement x3 = t.square();
        FieldElement z3 = !z1IsOne ? t.multiply(z1Squared) : t;
        FieldElement t1 = lambda1.add(x1).square();
        FieldElement t2 = !z1IsOne ? z1Squared.square() : z1;
        FieldElement lambda3 = t1.add(t).add(z1Squared).multiply(t1).add(t2).add(x3).add(z3);
        return new BinaryKoblitzPoint(curve, x3, lambda3, new FieldElement[]{z3});
    }

    @Override
    public CurvePoint negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x = this.x;
        if (x.isZero()) {
            return this;
        }
        FieldElement lambda = this.y;
        FieldElement z = this.zs[0];
        // Negation adds Z to lambda and keeps x and Z. With Z = 1, lambda becomes lambda + 1,
        // which matches -(x, y) = (x, x + y); the x = 0 point is its own negative.
        return new BinaryKoblitzPoint(this.curve, x, lambda.add(z), new FieldElement[]{z});
    }

    @Override
    public CurvePoint twicePlus(CurvePoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return normalize();
        }
        Curve curve = getCurve();
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return other;
        }
        FieldElement x2 = other.getRawXCoord();
        FieldElement z2 = other.getZCoord(0);
        // The combined formula needs the other point affine with a nonzero x; otherwise it doubles
        // and then adds.
        if (x2.isZero() || !z2.isOne()) {
            return normalize().add(other);
        }
        FieldElement lambda1 = this.y;
        FieldElement z1 = this.zs[0];
        FieldElement lambda2 = other.getRawYCoord();
        FieldElement x1Squared = x1.square();
        FieldElement lambda1Squared = lambda1.square();
        FieldElement z1Squared = z1.square();
        FieldElement t = lambda1Squared.add(lambda1.multiply(z1));
        FieldElement lambda2PlusOne = lambda2.addOne();
        FieldElement a = lambda2PlusOne.multiply(z1Squared).add(lambda1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);
        FieldElement x2z1Squared = x2.multiply(z1Squared);
        FieldElement b = x2z1Squared.add(t).square();
        // b = 0 means 2P and Q share x: a nonzero a gives infinity, and a zero a gives
        // other.normalize(), the double of Q.
        if (b.isZero()) {
            return !a.isZero() ? curve.getInfinity() : other.normalize();
        } else if (a.isZero()) {
            return new BinaryKoblitzPoint(curve, a, curve.getCoefficientB());
        } else {
            FieldElement x3 = a.square().multiply(x2z1Squared);
            FieldElement z3 = a.multiply(b).multiply(z1Squared);
            FieldElement lambda3 = a.add(b).square().multiplyPlusProduct(t, lambda2PlusOne, z3);
            return new BinaryKoblitzPoint(curve, x3, lambda3, new FieldElement[]{z3});
        }
    }

    @Override
    protected boolean getCompressionYTilde() {
        FieldElement x = getRawXCoord();
        if (x.isZero()) {
            return false;
        }
        return getRawYCoord().testBitZero() != x.testBitZero();
    }
}
