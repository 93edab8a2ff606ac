package o;

/** Kotlin's string checks under the name o.Strings. */
public final class Strings {
    private Strings() {
    }

    /** True for an empty string or one of whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /**
     * Kotlin's CharSequence.contains(other, ignoreCase) as called with its default argument: the bit 2 of
     * the mask set means ignoreCase was left out, so it is false.
     */
    public static boolean contains$default(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
