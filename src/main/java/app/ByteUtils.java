/*
 * Static helpers for byte work: comparing array ranges, turning bytes and ints into hex text,
 * checking offset and count bounds, and swapping byte order. Hex digits are looked up by nibble
 * value in HexDigits.chars().
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ByteUtils {
    /**
     * Compares byteCount bytes starting at each offset and stops at the first mismatch. The caller
     * must keep both ranges inside their arrays. A byteCount of zero or less returns true.
     */
    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter((Object)a, "a");
        Intrinsics.checkNotNullParameter((Object)b, "b");
        for (int i = 0; i < byteCount; ++i) {
            if (a[aOffset + i] == b[bOffset + i]) continue;
            return false;
        }
        return true;
    }

    public static final String byteToHex(byte by) {
        char[] result = new char[2];
        // The mask drops the sign bits that the shift copies in, so byte -1 gives digits 15 and
        // 15.
        int digit = by >> 4 & 0xF;
        result[0] = HexDigits.chars()[digit];
        digit = by & 0xF;
        result[1] = HexDigits.chars()[digit];
        return new String(result);
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative if either one is negative. For example, size=10,
        // offset=4, byteCount=7 throws because 10-4=6 is less than 7.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            StringBuilder stringBuilder = new StringBuilder("size=").append(size).append(" offset=").append(offset).append(" byteCount=");
            stringBuilder.append(byteCount);
            throw new ArrayIndexOutOfBoundsException(stringBuilder.toString());
        }
    }

    public static final String intToHex(int value) {
        // Zero needs this early return because skipping the leading zeros would otherwise leave an
        // empty string.
        if (value == 0) {
            return "0";
        }
        char[] result = new char[8];
        int digit = value >> 28 & 0xF;
        result[0] = HexDigits.chars()[digit];
        digit = value >> 24 & 0xF;
        result[1] = HexDigits.chars()[digit];
        digit = value >> 20 & 0xF;
        result[2] = HexDigits.chars()[digit];
        digit = value >> 16 & 0xF;
        result[3] = HexDigits.chars()[digit];
        digit = value >> 12 & 0xF;
        result[4] = HexDigits.chars()[digit];
        digit = value >> 8 & 0xF;
        result[5] = HexDigits.chars()[digit];
        digit = value >> 4 & 0xF;
        result[6] = HexDigits.chars()[digit];
        digit = value & 0xF;
        result[7] = HexDigits.chars()[digit];
        // Skip leading zeros
        int start = 0;
        // For 0x1A0 the buffer holds 000001A0, start stops at 5, and the result is three digits. A
        // negative value keeps all eight digits.
        while (start < 8 && result[start] == '0') {
            ++start;
        }
        return new String(result, start, 8 - start);
    }

    public static final int reverseBytes(int value) {
        // Swaps the outer and inner byte pairs, so 0x11223344 becomes 0x44332211.
        value = (value & 0xFF0000) >>> 8 | ((value & 0xFF000000) >>> 24 | (value & 0xFF00) << 8) | (value & 0xFF) << 24;
        return value;
    }

    public static final short reverseBytes(short s) {
        // Masking with 0xFFFF stops sign extension, so 0x1234 becomes 0x3412.
        int bits = s & 0xFFFF;
        s = (short)((bits & 0xFF) << 8 | (bits & 0xFF00) >>> 8);
        return s;
    }
}
