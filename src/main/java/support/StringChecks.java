package support;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.isBlank under the name its callers use. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
