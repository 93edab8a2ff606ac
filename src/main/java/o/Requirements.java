/*
 * checkNotNull throws a NullPointerException with no message on null and otherwise returns its
 * argument, so it can wrap an expression inline.
 */
package o;

/**
 * Argument requirements.
 */
public final class Requirements {
    private Requirements() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
