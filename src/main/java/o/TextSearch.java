/*
 * Case-optional substring test over any CharSequence pair; text and other must be non-null, since
 * both are converted with toString.
 */
package o;

/**
 * Searches text.
 */
public final class TextSearch {
    private TextSearch() {
    }

    /** Whether text contains other; mask bit 2 (as Kotlin passes for a defaulted ignoreCase) means case is not ignored. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        // E.g. contains("Hello", "hello", true, 2) returns false, because the mask overrides the
        // passed true.
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if (ignoreCase) {
            // Both sides are lowercased with the default locale before a plain substring test.
            return text.toString().toLowerCase().contains(other.toString().toLowerCase());
        }
        return text.toString().contains(other);
    }
}
