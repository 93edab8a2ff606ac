package o;

import java.util.Arrays;

/** Content equality and hash of char arrays, as Kotlin's contentEquals and contentHashCode. */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    public static boolean areEqual(char[] first, char[] second) {
        return Arrays.equals(first, second);
    }

    public static int hashOf(char[] array) {
        return Arrays.hashCode(array);
    }
}
