/*
 * Collects key/element pairs in a LinkedHashMap, so insertion order is kept. put replaces an
 * existing key and returns its previous element, and build wraps the map in an ElementMap.
 */
package common;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ElementMapBuilder {
    private final Map<String, TreeElement> content = new LinkedHashMap();

    public final TreeElement put(String key, TreeElement element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        return this.content.put(key, element);
    }

    public final ElementMap build() {
        return new ElementMap(this.content);
    }
}
