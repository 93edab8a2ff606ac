/*
 * Multiplies a curve point by a positive scalar using a compact windowed NAF. It precomputes
 * positive and negative tables and encodes the scalar. It then walks the digits from most to least
 * significant, doubling and adding table entries.
 */
package o;

import java.math.BigInteger;

public class WindowedPower extends AbstractPointMultiplier {
    @Override
    protected CurvePoint multiplyPositive(CurvePoint point, BigInteger k) {
        WindowPrecomputation precomputation = WindowNaf.precompute(point, WindowNaf.getWindowSize(k.bitLength()), true);
        CurvePoint[] positiveTable = precomputation.getPositiveTable();
        CurvePoint[] negativeTable = precomputation.getNegativeTable();
        int width = precomputation.getWidth();
        int[] wnaf = WindowNaf.generateCompactNaf(width, k);
        CurvePoint result = point.getCurve().getInfinity();
        int length = wnaf.length;
        if (length > 1) {
            length--;
            // Each entry packs a signed digit in the high 16 bits and the count of following
            // doublings in the low 16; the last entry is the most significant.
            int digitAndZeros = wnaf[length];
            int digit = digitAndZeros >> 16;
            int zeros = digitAndZeros & 65535;
            int absDigit = Math.abs(digit);
            CurvePoint[] table = digit < 0 ? negativeTable : positiveTable;
            CurvePoint start;
            // A small leading digit is combined with the top table entry
            if ((absDigit << 2) < (1 << width)) {
                int bitLength = 32 - IntBits.numberOfLeadingZeros(absDigit);
                int shift = width - bitLength;
                // For width 4 and digit 1, bitLength is 1 and shift is 3, giving indices 3 and 0,
                // and zeros drops by 3, so the start point takes 3 fewer doublings.
                start = table[((1 << (width - 1)) - 1) >>> 1]
                        .add(table[(((absDigit ^ (1 << (bitLength - 1))) << shift) + 1) >>> 1]);
                zeros -= shift;
            } else {
                start = table[absDigit >>> 1];
            }
            result = start.timesPow2(zeros);
        }
        while (length > 0) {
            length--;
            int digitAndZeros = wnaf[length];
            int digit = digitAndZeros >> 16;
            // Odd digits index their table at |digit|/2, so digit -5 reads negativeTable[2].
            result = result.twicePlus((digit < 0 ? negativeTable : positiveTable)[Math.abs(digit) >>> 1]).timesPow2(digitAndZeros & 65535);
        }
        return result;
    }
}
