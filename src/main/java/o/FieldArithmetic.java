/*
 * Performs arithmetic modulo P on 128-bit numbers held as four unsigned 32-bit words, least
 * significant word first. P is 2^128 - 2^97 - 1, so 2^128 is congruent to 2^97 + 1, and the words
 * {1, 0, 0, 2} serve as the wrap-around correction. FourWordMath builds products and squares in
 * eight-word buffers; reduceWide folds them back and addSmall finishes them. Additions and
 * reductions end with a cheap top-word test, then a full comparison against P, then a subtraction
 * of P through addComplement.
 */
package o;

import java.math.BigInteger;
import java.security.SecureRandom;

public class FieldArithmetic {
    /**
     * The modulus, least significant word first: three words of 0xFFFFFFFF, then 0xFFFFFFFD on
     * top.
     */
    static final int[] P = {-1, -1, -1, -3};
    private static final int[] REDUCTION_HI = {1, 0, 0, 4, -2, -1, 3, -4};
    private static final int[] REDUCTION_LO = {-1, -1, -1, -5, 1, 0, -4, 3};

    public static void square(int[] x, int[] z) {
        int[] wide = FourWordMath.createWide();
        FourWordMath.square(x, wide);
        reduceWide(wide, z);
    }

    public static void add(int[] x, int[] y, int[] z) {
        // (z[3] >>> 1) >= 2147483646 holds only when the top word is 0xFFFFFFFC or more. Below
        // that, z is already under P, so the full comparison is skipped. A carry out of the top
        // word always needs the correction.
        if (FourWordMath.add(x, y, z) != 0
                || (z[3] >>> 1) >= 2147483646 && FourWordMath.greaterOrEqual(z, P)) {
            addComplement(z);
        }
    }

    public static void random(SecureRandom secureRandom, int[] z) {
        byte[] bytes = new byte[16];
        // Rejection sampling: each try uses 16 fresh bytes and repeats until WordArrays.lessThan
        // against P reports nonzero.
        do {
            secureRandom.nextBytes(bytes);
            BytePacking.toInts(bytes, 0, z, 0, 4);
        } while (WordArrays.lessThan(4, z, P) == 0);
    }

    /**
     * Adds {1, 0, 0, 2}, which is 2^128 - P. The int cast drops the carry out of the top word, so
     * this subtracts P. The middle words take a carry only when z[0] wrapped from 0xFFFFFFFF.
     */
    private static void addComplement(int[] z) {
        long sum = (((long) z[0]) & 4294967295L) + 1;
        z[0] = (int) sum;
        long carry = sum >> 32;
        if (carry != 0) {
            long sum1 = carry + (((long) z[1]) & 4294967295L);
            z[1] = (int) sum1;
            long sum2 = (sum1 >> 32) + (((long) z[2]) & 4294967295L);
            z[2] = (int) sum2;
            carry = sum2 >> 32;
        }
        z[3] = (int) (carry + ((((long) z[3]) & 4294967295L) + 2));
    }

    /**
     * Squares x n times in a row, so n = 3 gives x^8. The first squaring happens before n is
     * checked, so n <= 0 still squares once.
     */
    public static void squareRepeated(int[] x, int n, int[] z) {
        int[] wide = FourWordMath.createWide();
        FourWordMath.square(x, wide);
        while (true) {
            reduceWide(wide, z);
            n--;
            if (n > 0) {
                FourWordMath.square(z, wide);
            } else {
                return;
            }
        }
    }

    public static void negate(int[] x, int[] z) {
        ModMath.invert(P, x, z);
    }

    public static void addReduced(int[] xx, int[] yy, int[] zz) {
        // Eight-word addition for unreduced products. When the sum carries out or reaches
        // REDUCTION_HI, REDUCTION_LO is added across all eight words.
        if (FourWordMath.addWide(xx, yy, zz) != 0
                || (zz[7] >>> 1) >= 2147483646 && EightWordMath.greaterOrEqual(zz, REDUCTION_HI)) {
            int[] lo = REDUCTION_LO;
            WordArrays.addTo(lo.length, lo, zz);
        }
    }

    /**
     * Adds x times {1, 0, 0, 2}, which is x * 2^128 folded back modulo P: x goes into z[0] and 2x
     * into z[3]. A carry out of z[3] becomes the next x, so the loop repeats until nothing
     * remains. One conditional subtraction of P follows.
     */
    public static void addSmall(int x, int[] z) {
        long total;
        while (x != 0) {
            long word = ((long) x) & 4294967295L;
            long sum = (((long) z[0]) & 4294967295L) + word;
            z[0] = (int) sum;
            long carry = sum >> 32;
            if (carry != 0) {
                long sum1 = carry + (((long) z[1]) & 4294967295L);
                z[1] = (int) sum1;
                long sum2 = (sum1 >> 32) + (((long) z[2]) & 4294967295L);
                z[2] = (int) sum2;
                carry = sum2 >> 32;
            }
            total = carry + ((((long) z[3]) & 4294967295L) + (word << 1));
            z[3] = (int) total;
            x = (int) (total >> 32);
        }
        if ((z[3] >>> 1) >= 2147483646 && FourWordMath.greaterOrEqual(z, P)) {
            addComplement(z);
        }
    }

    public static void randomNonZero(SecureRandom secureRandom, int[] z) {
        do {
            random(secureRandom, z);
        } while (isZeroMask(z) != 0);
    }

    public static void reduce(int[] x, int[] z) {
        // Same correction as add, driven by the carry that WordArrays.increment reports while
        // writing into z.
        if (WordArrays.increment(4, x, z) != 0
                || (z[3] >>> 1) >= 2147483646 && FourWordMath.greaterOrEqual(z, P)) {
            addComplement(z);
        }
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        // Computes x - y into z. A borrow means the result wrapped to x - y + 2^128, and
        // subtractComplement removes {1, 0, 0, 2}, leaving x - y + P.
        if (FourWordMath.subtract(x, y, z) != 0) {
            subtractComplement(z);
        }
    }

    public static void normalizeCopy(int[] x, int[] z) {
        if (WordArrays.shiftUpBit(4, x, 0, z) != 0
                || (z[3] >>> 1) >= 2147483646 && FourWordMath.greaterOrEqual(z, P)) {
            addComplement(z);
        }
    }

    /**
     * Returns -1 when all four words are zero, otherwise 0.
     */
    public static int isZeroMask(int[] x) {
        int bits = 0;
        for (int i = 0; i < 4; i++) {
            bits |= x[i];
        }
        // The OR is halved and its low bit is put back, so the value is non-negative yet nonzero
        // whenever any bit is set. Subtracting 1 goes negative only for zero, and the arithmetic
        // shift spreads the sign. Example: 0x80000000 becomes 0x40000000, and minus 1 stays
        // positive, so 0.
        int v0 = bits & 0x01;
        int v1 = (bits >>> 1) | v0;
        int v2 = v1 - 1;
        return v2 >> 31;
    }

    public static void negateMasked(int[] x, int[] z) {
        // Zero maps to P - P = 0 rather than to P, so the result stays below P; any other x gives
        // P - x.
        if (isZeroMask(x) != 0) {
            int[] p = P;
            FourWordMath.subtract(p, p, z);
        } else {
            FourWordMath.subtract(P, x, z);
        }
    }

    public static void multiplyWide(int[] x, int[] y, int[] z) {
        int[] wide = FourWordMath.createWide();
        FourWordMath.multiply(x, y, wide);
        reduceWide(wide, z);
    }

    public static int[] fromBigInteger(BigInteger bigInteger) {
        int[] fromBigInteger = FourWordMath.fromBigInteger(bigInteger);
        // A value in [P, 2^128) is brought under P by one subtraction, gated by the same top-word
        // test.
        if ((fromBigInteger[3] >>> 1) >= 2147483646) {
            int[] p = P;
            if (FourWordMath.greaterOrEqual(fromBigInteger, p)) {
                FourWordMath.subtractFrom(p, fromBigInteger);
            }
        }
        return fromBigInteger;
    }

    /**
     * Mirror of addComplement: subtracts 1 from z[0] and 2 from z[3]. The arithmetic shift carries
     * -1 into the higher words as a borrow.
     */
    private static void subtractComplement(int[] z) {
        long diff = (((long) z[0]) & 4294967295L) - 1;
        z[0] = (int) diff;
        long carry = diff >> 32;
        if (carry != 0) {
            long sum1 = carry + (((long) z[1]) & 4294967295L);
            z[1] = (int) sum1;
            long sum2 = (sum1 >> 32) + (((long) z[2]) & 4294967295L);
            z[2] = (int) sum2;
            carry = sum2 >> 32;
        }
        z[3] = (int) (carry + ((((long) z[3]) & 4294967295L) - 2));
    }

    /**
     * Folds eight words onto four using 2^128 ≡ 2^97 + 1: the word at index 4+i is added once at
     * index i and doubled at index i+3. The doubled parts of words 5 to 7 land at index 4 or above
     * and must fold again, which the t6, t5, t4 chain does. The carry above z[3] goes to addSmall
     * for the last fold and the range check.
     */
    public static void reduceWide(int[] xx, int[] z) {
        long x0 = (long) xx[0];
        long x1 = (long) xx[1];
        long x2 = (long) xx[2];
        long x3 = (long) xx[3];
        long x4 = (long) xx[4];
        int x5 = xx[5];
        int x6 = xx[6];
        long x7 = ((long) xx[7]) & 4294967295L;
        long t6 = (((long) x6) & 4294967295L) + (x7 << 1);
        long t5 = (((long) x5) & 4294967295L) + (t6 << 1);
        long t4 = (x4 & 4294967295L) + (t5 << 1);
        long c0 = (x0 & 4294967295L) + t4;
        z[0] = (int) c0;
        long c1 = (x1 & 4294967295L) + t5 + (c0 >>> 32);
        z[1] = (int) c1;
        long c2 = (x2 & 4294967295L) + t6 + (c1 >>> 32);
        z[2] = (int) c2;
        long c3 = (x3 & 4294967295L) + x7 + (t4 << 1) + (c2 >>> 32);
        z[3] = (int) c3;
        addSmall((int) (c3 >>> 32), z);
    }
}
