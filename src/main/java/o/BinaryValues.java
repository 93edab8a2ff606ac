/*
 * Tells whether a short value is exactly 0 or 1.
 */
package o;

public class BinaryValues {
    public static boolean isBinary(short amino) {
        return amino >= 0 && amino <= 1;
    }
}
