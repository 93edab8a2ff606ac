package o;

/**
 * Widths of views laid out side by side.
 */
public final class WidthUtils {
    private WidthUtils() {
    }

    /**
     * The width asked for, capped at the width available (Kotlin's coerceAtMost).
     */
    public static int fitWidth(int width, int available) {
        return Math.min(width, available);
    }
}
