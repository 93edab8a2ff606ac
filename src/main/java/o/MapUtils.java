/*
 * Static helpers that build insertion-ordered LinkedHashMaps from arguments or from another map.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds maps.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A map of the given keys and values, alternating, in their order. */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // An odd last argument has no value and is skipped: mapOf("a", 1, "b") gives {a=1}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // Each key must be a String, or the cast throws ClassCastException; a repeated key
            // keeps its first position and takes the last value.
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A copy of map, e.g. a flow state's extras handed to a JavaScript route as its params. */
    public static Map<String, Object> toMap(Map<String, ? extends Object> map) {
        return new LinkedHashMap<>(map);
    }
}
