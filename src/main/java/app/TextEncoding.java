/*
 * One shared constant keeps every encoder on the same charset, and the private constructor blocks
 * instantiation.
 */
package app;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset that text is encoded with before it goes on the wire (UTF-8).
 */
public final class TextEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private TextEncoding() {
    }
}
