package o;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Kotlin's Charsets.UTF_8 under the name o.removeOnPropertyChangedCallback.$values. */
public final class removeOnPropertyChangedCallback {
    public static final Charset $values = Charsets.UTF_8;

    private removeOnPropertyChangedCallback() {
    }
}
