package common;

import java.util.Base64;

/**
 * Standard Base64 encoding and decoding.
 */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    public static byte[] decode(String data) {
        return Base64.getDecoder().decode(data);
    }

    public static String toBase64String(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
