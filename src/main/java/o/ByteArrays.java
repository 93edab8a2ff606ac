/*
 * Static byte-array helpers. copyOf, clone, cloneBytes and duplicate all call copy, which clones,
 * so a non-null result never shares storage with its input.
 */
package o;

import java.util.Arrays;

/**
 * Copies, comparisons and hashes of byte arrays; a null array stays null.
 */
public class ByteArrays {
    protected ByteArrays() {
    }

    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }

    public static byte[] copyOf(byte[] data) {
        return copy(data);
    }

    public static byte[] clone(byte[] data) {
        return copy(data);
    }

    public static byte[] cloneBytes(byte[] data) {
        return copy(data);
    }

    public static byte[] duplicate(byte[] data) {
        return copy(data);
    }

    public static byte[] copyOfRange(byte[] data, int from, int to) {
        // Follows Arrays.copyOfRange: a to past the end pads with zeros, and a from greater than
        // to throws IllegalArgumentException.
        return Arrays.copyOfRange(data, from, to);
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        // Arrays.equals counts two null arrays as equal, and a null array as unequal to any
        // non-null one.
        return Arrays.equals(a, b);
    }

    public static boolean contentEquals(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    /**
     * Whether len bytes of a from aOff equal those of b from bOff, taking the same time wherever
     * they differ.
     */
    public static boolean constantTimeEquals(int len, byte[] a, int aOff, byte[] b, int bOff) {
        // Every pair is XORed and ORed in with no early exit, so one differing bit keeps
        // difference nonzero. A len of 0 gives true.
        int difference = 0;
        for (int i = 0; i < len; i++) {
            difference |= a[aOff + i] ^ b[bOff + i];
        }
        return difference == 0;
    }

    public static int hashCode(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashOf(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static void fill(byte[] data, byte value) {
        Arrays.fill(data, value);
    }

    /** Orders arrays by their bytes read as unsigned, then by length. */
    public static int compare(byte[] a, byte[] b) {
        int length = Math.min(a.length, b.length);
        for (int i = 0; i < length; i++) {
            // Masking reads each byte as 0 to 255, so (byte) 0x80 gives 128 and sorts after 0x7f.
            // On a shared prefix the shorter array comes first, so {1} sorts before {1, 2}.
            int difference = (a[i] & 0xFF) - (b[i] & 0xFF);
            if (difference != 0) {
                return difference;
            }
        }
        return a.length - b.length;
    }
}
