/*
 * Performs arithmetic modulo P on 160-bit numbers stored as five unsigned 32-bit words, least
 * significant first. P is 2^160 - 2^31 - 1, so 2^160 is congruent to 2^31 + 1, written as
 * -2147483647 (0x80000001) throughout. FiveWordMath builds products and squares in ten-word
 * buffers; reduceLimbs folds them and reduceCarry finishes them. Adding 0x80000001 to a five-word
 * value at or above P, with the top carry dropped, subtracts P.
 */
package o;

import java.math.BigInteger;
import java.security.SecureRandom;

public class WideFieldArithmetic {
    static final int[] P = {Integer.MAX_VALUE, -1, -1, -1, -1};
    private static final int[] REDUCTION_10 = {1, 1073741825, 0, 0, 0, -2, -2, -1, -1, -1};
    private static final int[] REDUCTION_7 = {-1, -1073741826, -1, -1, -1, 1, 1};

    public static void reduceCarry(int x, int[] z) {
        // x and 0x80000001 go to FiveWordMath.multiplyWordsAdd. The z[4] == -1 test screens first:
        // P's top word is 0xFFFFFFFF, so any smaller top word already means z < P.
        if (x != 0 && FiveWordMath.multiplyWordsAdd(-2147483647, x, z, 0) != 0
                || z[4] == -1 && FiveWordMath.greaterOrEqual(z, P)) {
            WordArrays.addWordTo(5, -2147483647, z);
        }
    }

    /**
     * Squares n times, so n = 2 gives x^4; n <= 0 still squares once.
     */
    public static void squareRepeated(int[] x, int n, int[] z) {
        int[] wide = FiveWordMath.createWide();
        FiveWordMath.square(x, wide);
        while (true) {
            reduceLimbs(wide, z);
            n--;
            if (n > 0) {
                FiveWordMath.square(z, wide);
            } else {
                return;
            }
        }
    }

    /**
     * Each high word x at index 5+i is worth x * 2^160 ≡ x * (2^31 + 1). It is therefore added
     * once and again shifted left by 31 at index i. The carry rises through c0 to c4, and whatever
     * exceeds five words goes to reduceCarry.
     */
    public static void reduceLimbs(int[] xx, int[] z) {
        long x5 = ((long) xx[5]) & 4294967295L;
        long x6 = ((long) xx[6]) & 4294967295L;
        long x7 = ((long) xx[7]) & 4294967295L;
        long x8 = ((long) xx[8]) & 4294967295L;
        long x9 = ((long) xx[9]) & 4294967295L;
        long c0 = ((((long) xx[0]) & 4294967295L) + x5 + (x5 << 31)) + 0;
        z[0] = (int) c0;
        long c1 = (c0 >>> 32) + (((long) xx[1]) & 4294967295L) + x6 + (x6 << 31);
        z[1] = (int) c1;
        long c2 = (c1 >>> 32) + (((long) xx[2]) & 4294967295L) + x7 + (x7 << 31);
        z[2] = (int) c2;
        long c3 = (c2 >>> 32) + (((long) xx[3]) & 4294967295L) + x8 + (x8 << 31);
        z[3] = (int) c3;
        long c4 = (c3 >>> 32) + (4294967295L & ((long) xx[4])) + x9 + (x9 << 31);
        z[4] = (int) c4;
        reduceCarry((int) (c4 >>> 32), z);
    }

    public static void multiplyReduced(int[] x, int[] y, int[] z) {
        int[] wide = FiveWordMath.createWide();
        FiveWordMath.multiply(x, y, wide);
        reduceLimbs(wide, z);
    }

    public static void square(int[] x, int[] z) {
        int[] wide = FiveWordMath.createWide();
        FiveWordMath.square(x, wide);
        reduceLimbs(wide, z);
    }

    public static void add(int[] xx, int[] yy, int[] zz) {
        // Ten-word addition. On a carry, or a sum at or above REDUCTION_10, REDUCTION_7 is added
        // to the low seven words, and any carry from that goes to WordArrays.incrementAt at index
        // 7.
        if (FiveWordMath.addWide(xx, yy, zz) != 0
                || zz[9] == -1 && WordArrays.greaterOrEqual(10, zz, REDUCTION_10)) {
            int[] reduction = REDUCTION_7;
            if (WordArrays.addTo(reduction.length, reduction, zz) != 0) {
                WordArrays.incrementAt(10, zz, reduction.length);
            }
        }
    }

    public static void negate(int[] x, int[] z) {
        ModMath.invert(P, x, z);
    }

    public static void negateMasked(int[] x, int[] z) {
        // Zero maps to P - P = 0 rather than to P; any other x gives P - x.
        if (isZeroMask(x) != 0) {
            int[] p = P;
            FiveWordMath.subtract(p, p, z);
        } else {
            FiveWordMath.subtract(P, x, z);
        }
    }

    public static void addMod(int[] x, int[] y, int[] z) {
        if (FiveWordMath.add(x, y, z) != 0
                || z[4] == -1 && FiveWordMath.greaterOrEqual(z, P)) {
            WordArrays.addWordTo(5, -2147483647, z);
        }
    }

    public static void normalizeCopy(int[] x, int[] z) {
        // The carry from WordArrays.shiftUpBit, or a top-word hit, triggers the same 0x80000001
        // correction as addMod.
        if (WordArrays.shiftUpBit(5, x, 0, z) != 0
                || z[4] == -1 && FiveWordMath.greaterOrEqual(z, P)) {
            WordArrays.addWordTo(5, -2147483647, z);
        }
    }

    public static void random(SecureRandom secureRandom, int[] z) {
        byte[] bytes = new byte[20];
        // Rejection sampling with 20 fresh bytes per try, repeated until WordArrays.lessThan
        // against P reports nonzero.
        do {
            secureRandom.nextBytes(bytes);
            BytePacking.toInts(bytes, 0, z, 0, 5);
        } while (WordArrays.lessThan(5, z, P) == 0);
    }

    public static void reduceOnOverflow(int[] x, int[] y, int[] z) {
        // Computes x - y. A borrow leaves x - y + 2^160, and subtracting 0x80000001 turns that
        // into x - y + P.
        if (FiveWordMath.subtract(x, y, z) != 0) {
            WordArrays.subtractWordFrom(5, -2147483647, z);
        }
    }

    public static int[] fromBigInteger(BigInteger bigInteger) {
        int[] words = FiveWordMath.fromBigInteger(bigInteger);
        // A value in [P, 2^160) is brought under P by one subtraction.
        if (words[4] == -1) {
            int[] p = P;
            if (FiveWordMath.greaterOrEqual(words, p)) {
                FiveWordMath.subtractFrom(p, words);
            }
        }
        return words;
    }

    /**
     * Returns -1 when all five words are zero, otherwise 0.
     */
    public static int isZeroMask(int[] x) {
        int bits = 0;
        for (int i = 0; i < 5; i++) {
            bits |= x[i];
        }
        // Same sign trick as FieldArithmetic.isZeroMask: zero gives 0 - 1, which shifts to -1, and
        // any set bit gives a non-negative value, which shifts to 0.
        return ((bits >>> 1) | (bits & 1)) - 1 >> 31;
    }

    public static void randomNonZero(SecureRandom secureRandom, int[] z) {
        do {
            random(secureRandom, z);
        } while (isZeroMask(z) != 0);
    }

    public static void normalize(int[] x, int[] z) {
        if (WordArrays.increment(5, x, z) != 0
                || z[4] == -1 && FiveWordMath.greaterOrEqual(z, P)) {
            WordArrays.addWordTo(5, -2147483647, z);
        }
    }
}
