/*
 * Checks readableMapToHashMap, which turns React Native props into a HashMap of Serializable
 * values. It runs as a plain JUnit test because JavaOnlyMap and JavaOnlyArray hold their values in
 * Java collections. JavaScript numbers arrive as doubles, so the tests pin down which ones become
 * Integer and which stay Double.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ReactNativeUtilsTest {

    @Test
    public void javaScriptPropsKeepWholeNumbersAsIntsFractionsAsDoublesAndNestMaps() {
        JavaOnlyMap props = JavaOnlyMap.of("count", 3.0, "ratio", 2.5, "params", JavaOnlyMap.of("route", "Home"));

        HashMap<String, Serializable> map = ReactNativeUtilsKt.readableMapToHashMap(props);

        // The expected 3 is boxed to Integer, so this passes only if 3.0 became an Integer rather
        // than a Long or a Double.
        assertEquals(3, map.get("count"));
        assertEquals(2.5, map.get("ratio"));
        assertTrue(map.get("params") instanceof Map);
        assertEquals("Home", ((Map<?, ?>) map.get("params")).get("route"));
    }

    @Test
    public void javaScriptPropsKeepTimestampsAndEveryArrayElement() {
        JavaOnlyMap props = JavaOnlyMap.of("sentAt", 1700000000000.0, "values", JavaOnlyArray.of(1.0, 2.5, "x"));

        HashMap<String, Serializable> map = ReactNativeUtilsKt.readableMapToHashMap(props);

        // The value is whole but above Int's maximum of 2147483647, so it is expected to stay a
        // Double.
        assertEquals(1700000000000.0, map.get("sentAt"));
        // Arrays become lists, with the same rule applied to each element: 1.0 becomes 1, 2.5 is
        // kept, and strings are unchanged.
        assertEquals(Arrays.asList(1, 2.5, "x"), map.get("values"));
    }
}
