/*
 * Modular arithmetic on numbers stored as int[6] with index 5 as the top word, using int[12] for
 * double-length products. Each operation computes a raw result through FieldArithmetic, then
 * normalizes or reduces when a carry comes out or the value may reach MODULUS. Because MODULUS has
 * an all-ones top word, the check z[5] == -1 lets the full isAtLeast comparison run only when it
 * can matter. Callers supply the output array z.
 */
package o;

import java.math.BigInteger;
import java.security.SecureRandom;

public class FieldElement {

    static final int[] MODULUS = new int[]{-4553, -2, -1, -1, -1, -1};
    private static final int[] WIDE_MODULUS = new int[]{20729809, 9106, 1, 0, 0, 0, -9106, -3, -1, -1, -1, -1};
    private static final int[] NEG_WIDE_MODULUS = new int[]{-20729809, -9107, -2, -1, -1, -1, 9105, 2};

    public static int[] fromBigInteger(BigInteger b) {
        int[] r = FieldArithmetic.fromBigInteger(b);
        if (r[5] == -1 && FieldArithmetic.isAtLeast(r, MODULUS)) {
            FieldArithmetic.subtractModulus(MODULUS, r);
        }
        return r;
    }

    public static void randomBytes(SecureRandom sr, int[] z) {
        byte[] encoding = new byte[24];
        // Fills six words from 24 random bytes and draws again while compareModulus returns 0 for
        // the candidate against MODULUS.
        do {
            sr.nextBytes(encoding);
            ByteEncoding.decodeWords(encoding, 0, z, 0, 6);
        } while (FieldReduce.compareModulus(6, z, MODULUS) == 0);
    }

    public static void randomNonZero(SecureRandom sr, int[] z) {
        // Retries until isZero returns 0, meaning at least one word is nonzero.
        do {
            randomBytes(sr, z);
        } while (isZero(z) != 0);
    }

    public static void addReduce(int[] x, int[] y, int[] z) {
        if (FieldArithmetic.add(x, y, z) != 0 || z[11] == -1 && FieldReduce.needsReduce(12, z, WIDE_MODULUS)) {
            int[] n_wide_p = NEG_WIDE_MODULUS;
            if (FieldReduce.compareWords(n_wide_p.length, n_wide_p, z) != 0) {
                FieldReduce.reduceWide(12, z, n_wide_p.length);
            }
        }
    }

    public static void copyNormalized(int[] c, int[] z) {
        if (FieldReduce.subtractWords(6, c, z) != 0 || (z[5] == -1 && FieldArithmetic.isAtLeast(z, MODULUS))) {
            FieldReduce.normalize(6, 4553, z);
        }
    }

    public static void copyReduced(int[] x, int[] z) {
        if (FieldReduce.copyWords(6, x, 0, z) != 0 || (z[5] == -1 && FieldArithmetic.isAtLeast(z, MODULUS))) {
            FieldReduce.normalize(6, 4553, z);
        }
    }

    // Constant-time check: returns -1 when all six words are zero, otherwise 0.
    public static int isZero(int[] x) {
        int bits = 0;
        for (int i = 0; i < 6; ++i) {
            bits |= x[i];
        }
        // Folding the low bit into bits >>> 1 clears the sign bit but keeps any nonzero value
        // nonzero, so bits - 1 is negative only for zero. For example, 0 gives -1, which shifts to
        // -1. bits = -1 becomes 0x7FFFFFFF, and 0x7FFFFFFE >> 31 is 0.
        bits = bits >>> 1 | bits & 1;
        return (bits - 1) >> 31;
    }

    public static void invert(int[] x, int[] z) {
        FieldPower.power(MODULUS, x, z);
    }

    public static void multiply(int[] left, int[] right, int[] z) {
        if (FieldArithmetic.multiplyCarry(left, right, z) != 0 || (z[5] == -1 && FieldArithmetic.isAtLeast(z, MODULUS))) {
            FieldReduce.normalize(6, 4553, z);
        }
    }

    public static void multiplyReduce(int[] left, int[] right, int[] z) {
        // The full product goes into a wide temporary, and squareReduced then folds it back into
        // six words in z.
        int[] tt = FieldArithmetic.newArray();

        FieldArithmetic.multiply(left, right, tt);

        squareReduced(tt, z);
    }

    public static void multiplySmallReduce(int x, int[] z) {
        if ((x != 0 && FieldArithmetic.multiplySmall(4553, x, z, 0) != 0) || (z[5] == -1 && FieldArithmetic.isAtLeast(z, MODULUS))) {
            FieldReduce.normalize(6, 4553, z);
        }
    }

    public static void squareReduce(int[] x, int[] z) {
        int[] t = FieldArithmetic.newArray();
        FieldArithmetic.square(x, t);

        squareReduced(t, z);
    }

    public static void squareReduced(int[] c, int[] z) {
        if (FieldArithmetic.reduceWords(4553, FieldArithmetic.mulWords(4553, c, 6, c, 0, z, 0), z, 0) != 0 || (z[5] == -1 && FieldArithmetic.isAtLeast(z, MODULUS))) {
            FieldReduce.normalize(6, 4553, z);
        }
    }

    public static void squareTimes(int[] x, int i, int[] z) {
        int[] tt = FieldArithmetic.newArray();
        // Squares i times in all, reducing after each step. The body runs before the count is
        // tested, so an i of 0 or less still squares once. For example, i = 3 squares x once and
        // then squares z twice more.
        FieldArithmetic.square(x, tt);
        while (true) {
            squareReduced(tt, z);
            if (--i <= 0) {
                break;
            }
            FieldArithmetic.square(z, tt);
        }
    }

    public static void subtractFromModulus(int[] c, int[] z) {
        // A zero input gives MODULUS minus MODULUS, which is zero, rather than MODULUS itself, so
        // the result stays in the reduced range.
        if (isZero(c) != 0) {
            FieldArithmetic.subtract(MODULUS, MODULUS, z);
        } else {
            FieldArithmetic.subtract(MODULUS, c, z);
        }
    }

    public static void subtractReduce(int[] x, int[] y, int[] z) {
        if (FieldArithmetic.subtract(x, y, z) != 0) {
            FieldReduce.reduce(6, 4553, z);
        }
    }

}
