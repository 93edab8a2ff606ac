/*
 * Singleton front for Base64Encoder. decode rejects a null string before decoding, and both
 * methods throw NullPointerException if the encoder returns null, naming the call in the message.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class Base64Strings {
    public static final Base64Strings INSTANCE = new Base64Strings();
    private Base64Strings() {

    }

    public static byte[]  decode(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        byte[] bytes = Base64Encoder.decode(data);
        Intrinsics.checkNotNullExpressionValue(bytes, "decode(data)");
        return bytes;
    }

    public static String encode(byte[] data) {
        String str = Base64Encoder.toBase64String(data);
        Intrinsics.checkNotNullExpressionValue(str, "toBase64String(data)");
        return str;
    }
}
