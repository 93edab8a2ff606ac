/*
 * Null, empty or whitespace-only text returns true; text with any visible character returns false.
 */
package app;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.isNullOrBlank under the name its callers use. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }
}
