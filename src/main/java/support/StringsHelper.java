package support;

import kotlin.text.StringsKt;

/** Kotlin's string equality with an ignoreCase switch, under the name its callers use. */
public final class StringsHelper {
    private StringsHelper() {
    }

    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
