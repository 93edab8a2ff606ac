/*
 * Static null-or-empty test; any CharSequence of length zero, such as an empty StringBuilder,
 * counts as empty.
 */
package o;

/** Kotlin's CharSequence.isNullOrEmpty under the name its callers use. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
