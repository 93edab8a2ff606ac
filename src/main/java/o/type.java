package o;

/**
 * Kotlin's string functions (kotlin.text.StringsKt) under the names their Java callers use.
 */
public final class type {
    private type() {
    }

    /** replace(oldValue, newValue, ignoreCase), with Kotlin's default-argument mask (unused here: every argument is given). */
    public static String Instrument(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
