/*
 * Turns a Java map into a React Native JavaOnlyMap recursively: convert walks map entries and
 * convertList walks collection items, each calling the other for nested values. Both check in the
 * same order: null, Map, Collection, Boolean, Number, then toString text.
 */
package common;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Collection;
import java.util.Map;

/**
 * Turns a Java map into the map that JavaScript receives: nested maps and collections keep their
 * shape, numbers and booleans their type, anything else is sent as text.
 */
public final class MapConverter {
    private MapConverter() {
    }

    public static WritableMap convert(Map<?, ?> values) {
        JavaOnlyMap map = new JavaOnlyMap();
        // A null map gives an empty map, never null.
        if (values == null) {
            return map;
        }
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            // Keys become text, so keys 1 and "1" collide and the later one in iteration order
            // wins.
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value == null) {
                map.putNull(key);
            } else if (value instanceof Map) {
                map.putMap(key, convert((Map<?, ?>) value));
            } else if (value instanceof Collection) {
                map.putArray(key, convertList((Collection<?>) value));
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                // Every number becomes a double, so a long past 2^53 loses precision:
                // 9007199254740993 arrives as 9007199254740992.
                map.putDouble(key, ((Number) value).doubleValue());
            } else {
                map.putString(key, value.toString());
            }
        }
        return map;
    }

    private static WritableArray convertList(Collection<?> values) {
        JavaOnlyArray array = new JavaOnlyArray();
        // Items keep the collection's iteration order; a Set gives whatever order it iterates in.
        for (Object value : values) {
            if (value == null) {
                array.pushNull();
            } else if (value instanceof Map) {
                array.pushMap(convert((Map<?, ?>) value));
            } else if (value instanceof Collection) {
                array.pushArray(convertList((Collection<?>) value));
            } else if (value instanceof Boolean) {
                array.pushBoolean((Boolean) value);
            } else if (value instanceof Number) {
                array.pushDouble(((Number) value).doubleValue());
            } else {
                array.pushString(value.toString());
            }
        }
        return array;
    }
}
