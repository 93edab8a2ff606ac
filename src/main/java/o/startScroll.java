package o;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's MapsKt.mapOf (a read-only map of the given pairs, in their order) under the name its callers use. */
public final class startScroll {
    private startScroll() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> Instrument(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    @SuppressWarnings("unchecked")
    public static <K> Map<K, Object> InstrumentAction(Pair<? extends K, ?>[] pairs) {
        return (Map<K, Object>) (Map<K, ?>) MapsKt.mapOf(pairs);
    }
}
