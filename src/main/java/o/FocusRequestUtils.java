package o;

public final class FocusRequestUtils {
    /**
     * A nonzero value matches only itself. Zero throws whatever expected is.
     */
    public static boolean matches(int value, int expected) {
        if (value != 0) {
            return value == expected;
        }
        // zero is rejected with a NullPointerException
        throw null;
    }
}
