/*
 * Checks that MapUtil.fromReadableMap turns a React Native map into plain Java values. Numbers
 * become Double at every depth. Nested maps become Maps and arrays become Lists. Strings and
 * booleans are kept as they are.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MapUtilTest {

    @Test
    public void aJsMapBecomesPlainValuesWithNumbersAsDoublesAndArraysAsLists() {
        JavaOnlyMap inner = JavaOnlyMap.of("id", 7);
        JavaOnlyMap js = JavaOnlyMap.of(
                "count", 3,
                "name", "team",
                "tags", JavaOnlyArray.of("a", true, inner),
                "owner", JavaOnlyMap.of("age", 30));

        Map<String, Object> map = MapUtil.fromReadableMap(js);

        // The int 3 comes back as 3.0; an Integer would not equal this Double in assertEquals.
        assertEquals(3.0, map.get("count"));
        assertEquals("team", map.get("name"));
        List<?> tags = (List<?>) map.get("tags");
        // A map nested inside the array is converted too, with its 7 becoming 7.0.
        assertEquals(Arrays.asList("a", true, Collections.singletonMap("id", 7.0)), tags);
        assertEquals(Collections.singletonMap("age", 30.0), map.get("owner"));
    }
}
