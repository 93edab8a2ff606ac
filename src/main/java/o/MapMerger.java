/*
 * Copies the first map into a new HashMap and lays the second over it, leaving both inputs
 * unchanged and the key order unkept.
 */
package o;

import java.util.HashMap;
import java.util.Map;

/** Joins two parameter maps into a new one. */
public final class MapMerger {
    private MapMerger() {
    }

    /** Keys of the second map replace the same keys of the first. */
    public static Map<String, Object> mergeParams(Map<String, ?> first, Map<String, ?> second) {
        Map<String, Object> merged = new HashMap<>(first);
        // For example, {a=1, b=2} merged with {b=3} gives {a=1, b=3}.
        merged.putAll(second);
        return merged;
    }
}
