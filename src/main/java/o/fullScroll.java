package o;

/**
 * Kotlin's UInt hashCode-impl and toString-impl under the names their callers use: the int is read
 * as unsigned.
 */
public final class fullScroll {
    private fullScroll() {
    }

    public static int InstrumentAction(int value) {
        return Integer.hashCode(value);
    }

    public static String values(int value) {
        return Long.toString(value & 0xFFFFFFFFL);
    }
}
