/*
 * Index n of the array holds digit n, so 10 gives 'a'; chars returns that one shared array.
 */
package app;

/**
 * The sixteen hexadecimal digits, by value.
 */
public final class HexDigits {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }

    public static char[] chars() {
        return DIGITS;
    }
}
