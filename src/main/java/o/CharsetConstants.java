package o;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The charset of Kotlin's String.toByteArray() (Charsets.UTF_8), under the name its callers use. */
public final class CharsetConstants {
    public static final Charset CHARSET = Charsets.UTF_8;

    private CharsetConstants() {
    }
}
