package app;

public final class Utf8Util {

    /**
     * Returns 0 if {@code bytes} is well-formed UTF-8; otherwise the position after the offending
     * byte, offset by a constant that tells the kind of error.
     */
    public static long malformedOffset(final byte[] bytes) {
        // Every error result is negative, because the position is at least 1 and each offset is at
        // least 2^60. The offsets are 2^63 for a bad lead or overlong form, 2^62 for truncation or
        // a bad continuation, 2^61 for a surrogate and 2^60 for a value above U+10FFFF. Example:
        // {0xC3} alone gives 1 - 2^62.
        int index = 0;
        final int size = bytes.length;
        while (index < size) {
            // As signed bytes, 0x00–0x7F are non-negative, so ASCII passes one byte at a time.
            if (bytes[index] >= 0) {
                index++;
                continue;
            }

            final int byte1 = bytes[index++];
            if (byte1 < -32) {
                // Two-byte form 110xxxxx.
                if (index == size) {
                    return index - (1L << 62);
                }
                // Continuation bytes and overlong lead bytes are invalid here.
                if (byte1 < (byte) 0xc2 /*-62*/) {
                    return index - (1L << 63);
                }

                // The second byte must be a continuation.
                final int byte2 = bytes[index++];
                if (byte2 > (byte) 0xbf /*-65*/) {
                    return index - (1L << 62);
                }
            } else if (byte1 < -16) {
                // The bytes are three-bytes in the form 1110xxxx (-32..-17)
                if (index + 1 >= size) {
                    return index - (1L << 62);
                }
                // The second and third bytes must be continuations.
                final int byte2 = bytes[index++];
                if (byte2 > -65) {
                    return index - (1L << 62);
                }
                // It can not be an overlong value.
                if (byte1 == -32 && byte2 < -96) {
                    return index - (1L << 63);
                }
                // It can not be a surrogate.
                if (byte1 == -19 && byte2 >= -96) {
                    return index - (1L << 61);
                }

                final int byte3 = bytes[index++];
                if (byte3 > (byte) 0xbf /*-65*/) {
                    return index - (1L << 62);
                }
            } else {
                // The bytes are four-bytes in the form 11110xxx (-16 and above)
                if (index + 2 >= size) {
                    return index - (1L << 62);
                }

                // The second, third and fourth bytes must be continuations.
                final int byte2 = bytes[index++];
                if (byte2 > -65) {
                    return index - (1L << 62);
                }

                // It can not be an overlong value.
                if (byte1 == -16 && byte2 < -112) {
                    return index - (1L << 63);
                }
                // It can not be above U+10FFFF.
                if (byte1 == -12 && byte2 > -113 || byte1 > -12) {
                    return index - (1L << 60);
                }

                int byte3 = bytes[index++];
                if (byte3 > (byte) 0xbf /*-65*/) {
                    return index - (1L << 62);
                }

                byte3 = bytes[index++];
                if (byte3 > (byte) 0xbf /*-65*/) {
                    return index - (1L << 62);
                }
            }
        }
        return 0;
    }

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}.
     */
    public static int utf8Length(String sequence) {
        // Starts at one byte per char, adding one more at 0x80 and another at 0x800. A surrogate
        // pair counts 3 for the high char and skips the low one, giving 4. For example, "é" is 2
        // and "€" is 3. A lone surrogate counts 3.
        int length = sequence.length();
        int utf8Length = length;
        for (int i = 0; i < length; i++) {
            char c = sequence.charAt(i);
            if (c >= 0x80) {
                utf8Length += 1;
                if (c >= 0x800) {
                    utf8Length += 1;
                    if (Character.isHighSurrogate(c)) {
                        i++;
                    }
                }
            }
        }
        return utf8Length;
    }
}
