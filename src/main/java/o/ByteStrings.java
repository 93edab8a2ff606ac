/*
 * Renders byte arrays as lower-case hex text, two characters per byte.
 */
package o;

/**
 * Text forms of byte arrays.
 */
public final class ByteStrings {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private ByteStrings() {
    }

    /**
     * Two lower-case hex digits per byte, in order, e.g. {0x0f, (byte) 0xa0} gives "0fa0".
     */
    public static String toHexString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension: (byte) 0xa0 is -96, the shift gives -6, and & 0xf
            // leaves 10, which is the digit 'a'.
            out[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX_DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
