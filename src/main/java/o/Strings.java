package o;

/** Kotlin's string checks under the name o.Strings. */
public final class Strings {
    private Strings() {
    }

    /** True for an empty string or one of whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
