/*
 * Wraps a string-to-string map and exposes only its key set and lookup by key; get returns null
 * for an absent key, and EMPTY wraps an empty map.
 */
package o;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class AttributeMap {
    public static final AttributeMap EMPTY = new AttributeMap(Collections.emptyMap());
    private final Map<String, String> map;

    AttributeMap(Map<String, String> map) {
        this.map = map;
    }

    public Set<String> keys() {
        return this.map.keySet();
    }

    public String get(String str) {
        return this.map.get(str);
    }
}
