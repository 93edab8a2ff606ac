/*
 * Fixed fallback lengths returned by static methods. There is no state, so each call returns the
 * same constant, and the class cannot be instantiated.
 */
package o;

/**
 * The lengths that a card is checked against when the backend gives none for its BIN: card
 * numbers of 12 to 19 digits and a 3-digit
 * CVV. No file gives these values.
 */
public final class CardLengthDefaults {
    private CardLengthDefaults() {
    }

    public static int defaultCvvLength() {
        return 3;
    }

    public static int defaultMinCardLength() {
        return 12;
    }

    public static int defaultMaxCardLength() {
        return 19;
    }
}
