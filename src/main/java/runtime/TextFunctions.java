package runtime;

import kotlin.text.StringsKt;

/** Kotlin's text helpers under the names their callers use. */
public final class TextFunctions {
    private TextFunctions() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** replace with its default arguments; mask bit 4 means ignoreCase takes its default, false. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
