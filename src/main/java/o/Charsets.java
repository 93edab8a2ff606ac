/*
 * Holds shared Charset constants looked up by name once, at class initialization; Charset.forName
 * throws if the runtime lacks a named charset, which fails initialization of the class.
 */
package o;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset ASCII = Charset.forName("US-ASCII");
    public static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
    public static final Charset UTF_16;
    public static final Charset UTF_16BE = Charset.forName("UTF-16BE");
    public static final Charset UTF_16LE = Charset.forName("UTF-16LE");
    public static final Charset UTF_8;

    static {
        UTF_8 = Charset.forName("UTF-8");
        UTF_16 = Charset.forName("UTF-16");
    }
}
