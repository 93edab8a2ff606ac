package o;

import java.math.BigInteger;

public class TauNafWindowMultiplier
        extends BasePointMultiplier {

    private static CurvePoint.BinaryPoint multiplyWtnaf(CurvePoint.BinaryPoint point, TauElement reduced, byte a, byte mu) {
        TauElement[] alpha = a == 0 ? TauNafMath.alpha0 : TauNafMath.alpha1;
        BigInteger tw = TauNafMath.tauWindowConstant(mu, 4);
        return evaluate(point, TauNafMath.windowNaf(mu, reduced, (byte) 4, BigInteger.valueOf(16L), tw, alpha));
    }

    private static CurvePoint.BinaryPoint evaluate(CurvePoint.BinaryPoint point, byte[] arr) {
        EllipticCurve.BinaryCurve curve = (EllipticCurve.BinaryCurve) point.getCurve();
        CurvePoint.BinaryPoint[] points = ((TauNafPrecomputation) curve.precompute(point, "bc_wtnaf", new PrecomputedPointFactory(point, curve.getCoefficientA().toBigInteger().byteValue()))).getPoints();
        CurvePoint.BinaryPoint[] negatedPoints = new CurvePoint.BinaryPoint[points.length];
        for (int i = 0; i < points.length; ++i) {
            negatedPoints[i] = (CurvePoint.BinaryPoint) points[i].negate();
        }
        CurvePoint.BinaryPoint result = (CurvePoint.BinaryPoint) point.getCurve().getInfinity();
        int lastIndex = arr.length - 1;
        int tauCount = 0;
        // Walk the digits from the most significant end, applying tau once per digit
        for (int j = lastIndex; j >= 0; --j) {
            ++tauCount;
            byte b;
            if ((b = arr[j]) == 0) continue;
            CurvePoint.BinaryPoint shifted = result.tauPow(tauCount);
            CurvePoint.BinaryPoint addend;
            if (b > 0) {
                addend = points[b >>> 1];
            } else {
                addend = negatedPoints[-b >>> '\u0001'];
            }
            result = (CurvePoint.BinaryPoint) shifted.add(addend);
            tauCount = 0;
        }
        if (tauCount > 0) {
            result = result.tauPow(tauCount);
        }
        return result;
    }

    @Override
    protected CurvePoint multiplyPositive(CurvePoint curvePoint, BigInteger bigInteger) {
        if (!(curvePoint instanceof CurvePoint.BinaryPoint)) {
            throw new IllegalArgumentException("Only ECPoint.AbstractF2m can be used in WTauNafMultiplier");
        }
        CurvePoint.BinaryPoint point = (CurvePoint.BinaryPoint) curvePoint;
        EllipticCurve.BinaryCurve curve = (EllipticCurve.BinaryCurve) point.getCurve();
        int fieldSize = curve.getFieldSize();
        byte a = curve.getCoefficientA().toBigInteger().byteValue();
        byte mu = TauNafMath.muOf(a);
        TauElement reduced = TauNafMath.reduceModulo(bigInteger, fieldSize, a, curve.getReductionConstants(), mu, (byte) 10);
        return TauNafWindowMultiplier.multiplyWtnaf(point, reduced, a, mu);
    }
}
