package o;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's joinToString under the name its callers use. */
public final class CollectionFormatting {
    private CollectionFormatting() {
    }

    /**
     * Bits 1 to 32 of the mask leave out separator, prefix, postfix, limit, truncated and
     * transform in that order; left-out arguments take Kotlin's defaults (", ", "", "", -1, "...",
     * none).
     */
    public static String joinToString(Iterable<?> iterable, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }
}
