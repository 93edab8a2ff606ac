/*
 * A single length calculation for grouped card numbers.
 */
package o;

/** The card number field's grouping: digits in groups of four with one separator between groups. */
public final class CardNumberFormatter {
    private CardNumberFormatter() {
    }

    /** The characters that a number of the given digit count takes once grouped, e.g. 16 digits take 19. */
    public static int getFormattedLength(int digits) {
        // Adds one separator per full group after the first: 4 digits take 4 characters and 5 take
        // 6. Zero or a negative count gives 0.
        return digits <= 0 ? 0 : digits + (digits - 1) / 4;
    }
}
