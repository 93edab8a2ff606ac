/*
 * Accepts a short type code only within 1 to 4 inclusive.
 */
package o;

public class ImageLoader$TypeRange {
    public static boolean isValidType(short value) {
        return value >= (short) 1 && value <= (short) 4;
    }
}
