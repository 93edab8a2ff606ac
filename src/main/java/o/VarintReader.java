/*
 * Reads variable-length integers of one to eight bytes, whose byte count is given by the first set
 * bit of the first byte. read takes the first byte, derives the length and rejects lengths over
 * the caller's limit. It then reads the remaining bytes and builds a big-endian value, optionally
 * without the marker bit.
 */
package o;

import java.io.IOException;

final class VarintReader {
    private static final long[] MASKS = new long[]{128, 64, 32, 16, 8, 4, 2, 1};
    private final byte[] buffer = new byte[8];
    private int length;
    private int state;

    public VarintReader() {
    }

    public void reset() {
        this.state = 0;
        this.length = 0;
    }

    // Returns -1 when the input ended before the first byte, -2 when the varint is longer than allowed.
    public long read(ReadableInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws IOException {
        if (this.state == 0) {
            if (!input.tryReadFully(this.buffer, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            this.length = lengthOf(this.buffer[0] & 255);
            if (this.length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            // If readFully below throws, state stays 1, and the next read call reuses the stored
            // first byte and length instead of reading a new one.
            this.state = 1;
        }
        if (this.length > maximumAllowedLength) {
            this.state = 0;
            return -2L;
        }
        if (this.length != 1) {
            input.readFully(this.buffer, 1, this.length - 1);
        }
        this.state = 0;
        return assembleValue(this.buffer, this.length, removeLengthMask);
    }

    public int getLength() {
        return this.length;
    }

    /**
     * Scans the masks from 128 down. A first byte of 0x40 first matches 64 at index 1, giving
     * length 2; a zero byte returns -1.
     */
    public static int lengthOf(int firstByte) {
        int i = 0;
        while (true) {
            long[] masks = MASKS;
            if (i >= masks.length) {
                return -1;
            }
            if ((((long) firstByte) & masks[i]) != 0) {
                return i + 1;
            }
            i++;
        }
    }

    public static long assembleValue(byte[] buffer, int length, boolean removeLengthMask) {
        long value = 255 & ((long) buffer[0]);
        if (removeLengthMask) {
            // For length 2 this clears bit 64, so the bytes 0x40 0x05 give 5 instead of 0x4005.
            value &= ~MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (255 & ((long) buffer[i]));
        }
        return value;
    }
}
