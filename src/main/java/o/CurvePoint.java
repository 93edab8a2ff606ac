/*
 * Adds, doubles, triples and negates points over a prime field, and computes 2P + Q, using
 * fixed-size int arrays. add and doublePoint work in fresh scratch arrays that are reused in a
 * strict order. triplePoint and twicePlus first screen out infinity and a zero y, then call
 * doublePoint followed by add.
 */
package o;

/**
 * EC point definition in Jacobian coordinates.
 *
 */
public class CurvePoint extends EllipticPoint.PrimePoint {

	CurvePoint(EllipticCurve curve, BaseFieldElement x, BaseFieldElement y) {
		super(curve, x, y);
	}

	CurvePoint(EllipticCurve curve, BaseFieldElement x, BaseFieldElement y, BaseFieldElement[] zs) {
		super(curve, x, y, zs);
	}

	/*
	 * Affine copy of this point without a curve.
	 */
	@Override
	protected EllipticPoint detach() {
		return new CurvePoint(null, getAffineXCoord(), getAffineYCoord());
	}

	/*
	 * Simple addition (leaves the point values unaltered, does not update this)
	 */
	@Override
	public EllipticPoint add(EllipticPoint b) {
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }
        // Only the same object is caught here; a distinct but equal point is caught below, when H
        // and R are both zero.
        if (this == b)
        {
            return doublePoint();
        }
   	    EllipticCurve curve = getCurve();
        FieldElement X1 = (FieldElement)this.x;
        FieldElement Y1 = (FieldElement)this.y;
        FieldElement X2 = (FieldElement)b.getRawXCoord();
        FieldElement Y2 = (FieldElement)b.getRawYCoord();
        FieldElement Z1 = (FieldElement)this.zs[0];
        FieldElement Z2 = (FieldElement)b.getZCoord(0);
        int[] tt1 = NatOps.createExt();
        int[] t2 = NatOps.create();
        int[] t3 = NatOps.create();
        int[] t4 = NatOps.create();
        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        // With Z1 equal to one, U2 and S2 are X2 and Y2 as they stand; otherwise U2 = X2·Z1² and
        // S2 = Y2·Z1³.
        if (Z1IsOne)
        {
            U2 = X2.value;
            S2 = Y2.value;
        }
        else
        {
            S2 = t3;
            Arithmetic.square(Z1.value, S2);
            U2 = t2;
            Arithmetic.multiply(S2, X2.value, U2);
            Arithmetic.multiply(S2, Z1.value, S2);
            Arithmetic.multiply(S2, Y2.value, S2);
        }
        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        // Likewise U1 = X1·Z2² and S1 = Y1·Z2³, with U1 held in the double-width tt1.
        if (Z2IsOne)
        {
            U1 = X1.value;
            S1 = Y1.value;
        }
        else
        {
            S1 = t4;
            Arithmetic.square(Z2.value, S1);
            U1 = tt1;
            Arithmetic.multiply(S1, X1.value, U1);
            Arithmetic.multiply(S1, Z2.value, S1);
            Arithmetic.multiply(S1, Y1.value, S1);
        }
        int[] H = NatOps.create();
        Arithmetic.subtract(U1, U2, H);
        // R may reuse t2 only after H has finished with U2.
        int[] R = t2;
        Arithmetic.subtract(S1, S2, R);
        // Equal U means equal x after scaling: if S is equal too the points are the same and are
        // doubled; otherwise they are inverses and sum to infinity.
        if (NatOps.isZero(H))
        {
            if (NatOps.isZero(R))
            {
                return doublePoint();
            }
            return curve.getInfinity();
        }
        int[] HSquared = t3;
        Arithmetic.square(H, HSquared);
        int[] G = NatOps.create();
        Arithmetic.multiply(HSquared, H, G);
        // V overwrites H² in t3, so G must be computed from H² first.
        int[] V = t3;
        Arithmetic.multiply(HSquared, U1, V);
        Arithmetic.negate(G, G);
        // tt1 is free once V has used U1; it now holds the unreduced product S1·(−H³) for Y3.
        NatOps.mul(S1, G, tt1);
        // G becomes 2V − H³, so X3 below is R² + H³ − 2V.
        Arithmetic.reduce32(NatOps.addBothTo(V, V, G), G);
        FieldElement X3 = new FieldElement(t4);
        Arithmetic.square(R, X3.value);
        Arithmetic.subtract(X3.value, G, X3.value);
        FieldElement Y3 = new FieldElement(G);
        Arithmetic.subtract(V, X3.value, Y3.value);
        // Y3 = R·(V − X3) − S1·H³, summed in double width and reduced once.
        Arithmetic.multiplyAddToExt(Y3.value, R, tt1);
        Arithmetic.reduce(tt1, Y3.value);
        FieldElement Z3 = new FieldElement(H);
        // Z3 = H·Z1·Z2, skipping any factor equal to one.
        if (!Z1IsOne)
        {
            Arithmetic.multiply(Z3.value, Z1.value, Z3.value);
        }
        if (!Z2IsOne)
        {
            Arithmetic.multiply(Z3.value, Z2.value, Z3.value);
        }
        BaseFieldElement[] zs = new BaseFieldElement[]{ Z3 };
        return new CurvePoint(curve, X3, Y3, zs);
    }
	
	/**
	 * Twice product.
	 */
	@Override
	public EllipticPoint doublePoint() {
        if (this.isInfinity())
        {
            return this;
        }
        EllipticCurve curve = getCurve();
        FieldElement Y1 = (FieldElement)this.y;
        // A zero y gives a vertical tangent, so the double is infinity.
        if (Y1.isZero())
        {
            return curve.getInfinity();
        }
        FieldElement X1 = (FieldElement)this.x;
        FieldElement Z1 = (FieldElement)this.zs[0];
        int[] T4 = NatOps.create();
        Arithmetic.square(Y1.value, T4);
        int[] T3 = NatOps.create();
        Arithmetic.square(T4, T3);
        int[] T1 = NatOps.create();
        Arithmetic.square(X1.value, T1);
        // T1 becomes M = 3·X1² by adding it to itself twice; Z1 enters only Z3.
        Arithmetic.reduce32(NatOps.addBothTo(T1, T1, T1), T1);
        Arithmetic.multiply(T4, X1.value, T4);
        // T4 becomes S = 4·X1·Y1² by a two-bit shift, and F below becomes 8·Y1⁴ by a three-bit
        // shift, each with its carry folded back.
        Arithmetic.reduce32(NatUtil.shiftUpBits(5, T4, 2, 0), T4);
        int[] F = NatOps.create();
        Arithmetic.reduce32(NatUtil.shiftUpBits(5, T3, 3, 0, F), F);
        // X3 = M² − 2S reuses T3 once F no longer needs it.
        FieldElement X3 = new FieldElement(T3);
        Arithmetic.square(T1, X3.value);
        Arithmetic.subtract(X3.value, T4, X3.value);
        Arithmetic.subtract(X3.value, T4, X3.value);
        FieldElement Y3 = new FieldElement(T4);
        Arithmetic.subtract(T4, X3.value, Y3.value);
        Arithmetic.multiply(Y3.value, T1, Y3.value);
        Arithmetic.subtract(Y3.value, F, Y3.value);
        // Z3 = 2·Y1·Z1 takes T1 last, after Y3 = M·(S − X3) − F has used M.
        FieldElement Z3 = new FieldElement(T1);
        Arithmetic.twice(Y1.value, Z3.value);
        if (!Z1.isOne())
        {
        	Arithmetic.multiply(Z3.value, Z1.value, Z3.value);
        }
        BaseFieldElement[] zs = new BaseFieldElement[]{ Z3 };
        return new CurvePoint(curve, X3, Y3, zs);
    }

    /**
     * Three times this point.
     */
    @Override
    public EllipticPoint triplePoint() {
        // With y zero the double is infinity, so 3P equals P.
        if (this.isInfinity() || this.y.isZero())
        {
        	return this;
        }
        return this.doublePoint().add(this);
    }

    @Override
    public EllipticPoint negate() {
        if (this.isInfinity())
        {
            return this;
        }
        return new CurvePoint(this.curve, this.x, this.y.negate(), this.zs);
    }

	/**
	 * Twice this point plus b (leaves both points unaltered).
	 */
    @Override
    public EllipticPoint twicePlus(EllipticPoint b) {
        if (this == b)
        {
        	return triplePoint();
        }
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
        	return  doublePoint();
        }
        // A zero y makes 2P infinity, leaving b.
        if (this.y.isZero())
        {
            return b;
        }

	    return  doublePoint().add(b);
	}
}
