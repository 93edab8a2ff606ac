/*
 * Multiplies a curve point by a scalar with a fixed-point comb. The scalar's bits are split into
 * columns, and each column's bits form an index into a precomputed table. The looked-up points are
 * folded into the result, and a final offset is added.
 */
package app;

import java.math.BigInteger;

public class CombPointMultiplier extends PointMultiplierBase {
    @Override // app.PointMultiplierBase
    protected CurvePoint multiplyPositive(CurvePoint point, BigInteger bigInteger) {
        Curve curve = point.getCurve();
        int combSize = FixedPointPrecomputation.getCombSize(curve);
        if (bigInteger.bitLength() <= combSize) {
            FixedPointInfo info = FixedPointPrecomputation.precompute(point);
            PointLookupTable lookupTable = info.getLookupTable();
            int width = info.getWidth();
            // Ceiling division: combSize 256 with width 5 gives 52 columns and fullComb 260, so
            // each column reads exactly width bits.
            int columns = ((combSize + width) - 1) / width;
            CurvePoint result = curve.getInfinity();
            int fullComb = width * columns;
            int[] bits = BigNat.fromBigInteger(fullComb, bigInteger);
            for (int column = 0; column < columns; column++) {
                int index = 0;
                // Collects one bit per comb tooth into the lookup index.
                for (int bit = (fullComb - 1) - column; bit >= 0; bit -= columns) {
                    int secretBit = bits[bit >>> 5] >>> (bit & 31);
                    // Appends the low bit of secretBit to index, because its higher bits are XORed
                    // in and out again: index 1 with secretBit 6 gives ((1^3)<<1)^6 = 2.
                    index = (index ^ secretBit >>> 1) << 1 ^ secretBit;
                }
                result = result.twicePlus(lookupTable.lookup(index));
            }
            return result.add(info.getOffset());
        }
        throw new IllegalStateException("fixed-point comb doesn't support scalars larger than the curve order");
    }
}
