/*
 * Compares and hashes half-open byte ranges without copying them out of their arrays.
 */
package app;

/**
 * Comparison and hashing of byte array ranges.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    /** Whether a[aFrom, aTo) and b[bFrom, bTo) hold the same bytes. */
    public static boolean rangeEquals(byte[] a, int aFrom, int aTo, byte[] b, int bFrom, int bTo) {
        // Ranges of different lengths are unequal at once. Example: a[0,3) against b[2,5) compares
        // a[0] with b[2], a[1] with b[3] and a[2] with b[4]; an index outside an array throws
        // ArrayIndexOutOfBoundsException.
        if (aTo - aFrom != bTo - bFrom) {
            return false;
        }
        for (int i = 0; i < aTo - aFrom; i++) {
            if (a[aFrom + i] != b[bFrom + i]) {
                return false;
            }
        }
        return true;
    }

    /** The hash of bytes[from, to), as Arrays.hashCode gives for the same bytes. */
    public static int rangeHashCode(byte[] bytes, int from, int to) {
        int result = 1;
        for (int i = from; i < to; i++) {
            // Example: the bytes {1, 2} give 31*(31*1+1)+2 = 994, and an empty range gives 1.
            // Bytes are signed, so 0xFF adds -1.
            result = 31 * result + bytes[i];
        }
        return result;
    }
}
