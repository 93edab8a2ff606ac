/*
 * Modular arithmetic for p = 2^255 - 19 on 8-word little-endian int arrays. Products are formed by
 * UInt256 as 16-word arrays and folded to 8 words by square(int[], int[]). Sums, differences and
 * doublings instead end with one correction: addPrime takes p away once a result reaches p, and
 * subtract19 adds p back after a borrow.
 */
package internal;

import java.math.BigInteger;
import java.security.SecureRandom;

public class Curve25519Field {
    /**
     * Low word first, the words are 2^32 - 19, then six all-ones words, then 2^31 - 1, which
     * together make 2^255 - 19.
     */
    static final int[] prime = {-19, -1, -1, -1, -1, -1, -1, Integer.MAX_VALUE};
    private static final int[] reduction = {361, 0, 0, 0, 0, 0, 0, 0, -19, -1, -1, -1, -1, -1, -1, 1073741823};

    /**
     * Folds carry c and bit 255 (b) of z into the low words as (2c + b) * 19, since 2^255 ≡ 19
     * (mod p); for example, c = 1 and b = 1 adds 57.
     */
    public static void mulSmall(int carry, int[] z) {
        int top = z[7];
        z[7] = (0x7fffffff & top) + UIntArrays.addWordTo(7, (carry << 1 | top >>> 31) * 19, z);
        if (UInt256.gte(z, prime)) {
            addPrime(z);
        }
    }

    /**
     * Clears bit 255 of each 32-byte random draw and retries until the value is below p.
     */
    public static void generate(SecureRandom random, int[] z) {
        byte[] bytes = new byte[32];
        do {
            random.nextBytes(bytes);
            ByteUtils.littleEndianToInt(bytes, 0, z, 0, 8);
            z[7] &= 0x7fffffff;
        } while (UIntArrays.lessThan(8, z, prime) == 0);
    }

    public static void twice(int[] x, int[] z) {
        UIntArrays.shiftUp(8, x, z);
        if (UInt256.gte(z, prime)) {
            addPrime(z);
        }
    }

    public static void mul(int[] x, int[] y, int[] z) {
        int[] ext = UInt256.createExt();
        UInt256.mul(x, y, ext);
        square(ext, z);
    }

    public static int zeroMask(int[] x) {
        int bits = 0;
        for (int i = 0; i < 8; i++) {
            bits |= x[i];
        }
        // The OR is zero only for zero; (bits >>> 1) | (bits & 1) keeps it nonnegative, so
        // subtracting 1 and shifting right by 31 gives -1 for zero and 0 otherwise.
        return ((bits >>> 1) | (bits & 1)) - 1 >> 31;
    }

    /**
     * Squares n times, so n = 3 gives x^8; n = 0 still squares once.
     */
    public static void squareN(int[] x, int n, int[] z) {
        int[] ext = UInt256.createExt();
        UInt256.square(x, ext);
        while (true) {
            square(ext, z);
            n--;
            if (n > 0) {
                UInt256.square(z, ext);
            } else {
                return;
            }
        }
    }

    public static void square(int[] xx, int[] z) {
        int top = xx[7];
        UIntArrays.shiftUpBitRange(8, xx, 8, top, z, 0);
        int carry = UInt256.mulWordAddTo(19, xx, z);
        int zTop = z[7];
        // Carry c and bit 255 are worth (2c + b) * 19, since 2^256 ≡ 38 (mod p); subtracting top
        // >>> 31 offsets bit 255 of xx[7], which was both passed into the shift and left in the
        // lower half.
        z[7] = (0x7fffffff & zTop) + UIntArrays.addWordTo(7, ((carry << 1) + ((zTop >>> 31) - (top >>> 31))) * 19, z);
        if (UInt256.gte(z, prime)) {
            addPrime(z);
        }
    }

    /**
     * On a borrow the difference has wrapped by 2^256, so subtract19 adds p back.
     */
    public static void mulMod(int[] x, int[] y, int[] z) {
        if (UInt256.sub(x, y, z) != 0) {
            subtract19(z);
        }
    }

    public static int[] fromBigInteger(BigInteger value) {
        int[] z = UInt256.fromBigInteger(value);
        while (UInt256.gte(z, prime)) {
            UInt256.subFrom(prime, z);
        }
        return z;
    }

    private static int subtract19(int[] z) {
        long low = (z[0] & 0xffffffffL) - 19L;
        z[0] = (int) low;
        long carry = low >> 32;
        if (carry != 0) {
            carry = UIntArrays.decAt(7, z, 1);
        }
        long top = carry + ((z[7] & 0xffffffffL) + 2147483648L);
        z[7] = (int) top;
        return (int) (top >> 32);
    }

    public static void randomNonZero(SecureRandom random, int[] z) {
        do {
            generate(random, z);
        } while (zeroMask(z) != 0);
    }

    public static void squareInto(int[] x, int[] z) {
        int[] ext = UInt256.createExt();
        UInt256.square(x, ext);
        square(ext, z);
    }

    /**
     * Inputs below p sum to less than 2p, so one subtraction of p is enough.
     */
    public static void mulFull(int[] x, int[] y, int[] z) {
        UInt256.add(x, y, z);
        if (UInt256.gte(z, prime)) {
            addPrime(z);
        }
    }

    public static void mulBy121666(int[] x, int[] z) {
        UIntArrays.shiftUpWithCarry(8, x, 0, z);
        if (UInt256.gte(z, prime)) {
            addPrime(z);
        }
    }

    private static int subtractPrime(int[] zz) {
        int[] ext = reduction;
        long low = (zz[0] & 0xffffffffL) - (ext[0] & 0xffffffffL);
        zz[0] = (int) low;
        long carry = low >> 32;
        if (carry != 0) {
            carry = UIntArrays.decAt(8, zz, 1);
        }
        long middle = carry + ((zz[8] & 0xffffffffL) + 19L);
        zz[8] = (int) middle;
        long carry2 = middle >> 32;
        if (carry2 != 0) {
            carry2 = UIntArrays.incAt(15, zz, 9);
        }
        long top = carry2 + ((zz[15] & 0xffffffffL) - (ext[15] + 1 & 0xffffffffL));
        zz[15] = (int) top;
        return (int) (top >> 32);
    }

    public static void inverse(int[] x, int[] z) {
        ModularMath.invert(prime, x, z);
    }

    /**
     * Subtracts p by adding 19 at the low word, carrying through words 1 to 6, and taking 2^31
     * from the top word.
     */
    private static int addPrime(int[] z) {
        long low = (z[0] & 0xffffffffL) + 19L;
        z[0] = (int) low;
        long carry = low >> 32;
        if (carry != 0) {
            carry = UIntArrays.incAt(7, z, 1);
        }
        long top = carry + ((z[7] & 0xffffffffL) - 2147483648L);
        z[7] = (int) top;
        return (int) (top >> 32);
    }

    /**
     * Zero maps to p - p = 0 rather than to p, which keeps the result below p; any other value
     * gives p - x.
     */
    public static void conditionalInverse(int[] x, int[] z) {
        if (zeroMask(x) != 0) {
            int[] p = prime;
            UInt256.sub(p, p, z);
            return;
        }
        UInt256.sub(prime, x, z);
    }

    public static void mulAndReduce(int[] x, int[] y, int[] zz) {
        UInt256.mulAddTo(x, y, zz);
        if (UIntArrays.gte(16, zz, reduction)) {
            subtractPrime(zz);
        }
    }
}
