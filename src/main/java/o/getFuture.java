/*
 * Utilities for variables held as nested maps and addressed by dotted names. putVariable walks or
 * creates intermediate maps through getChild and merges map values with mergeValues.
 * expandDottedKeys turns flat dotted keys into that nested shape, and flattenInto does the
 * reverse. buildPayload flattens map-valued entries and emits a JSON description with a kind and a
 * default per variable. It uses typeName for flattened leaves and the caller's kinds map
 * otherwise. deepCopy duplicates the map structure, so later writes into the copy's nested maps
 * don't reach the source.
 */
package o;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class getFuture {
    private static void logWarning(final String s) {
        putAll.Instrument();
    }

    /**
     * nameParts is the name already split into path segments. All but the last segment are walked
     * with getChild(create=true), so missing levels appear as new HashMaps. E.g. nameParts [ui,
     * color] on empty values gives {ui={color=value}}. The kind is recorded under the full name,
     * not under the segments.
     */
    public static void putVariable(final String name, final String[] nameParts, Object value, final String kind, Map<String, Object> values, Map<String, String> kinds) {
        Object container = values;
        // A null or empty nameParts stores no value, yet the kind below is still recorded.
        if (nameParts != null && nameParts.length > 0) {
            for (int i = 0; i < nameParts.length - 1; ++i) {
                container = getChild(container, nameParts[i], true);
            }
            // If an intermediate segment holds a non-map value, getChild returns that value and
            // then null on the next level. The new value is then dropped here without error.
            if (container instanceof Map) {
                final Map map = (Map)setCompletedNormally.valueOf(container);
                final Object existing = map.get(nameParts[nameParts.length - 1]);
                // When both old and new values are maps, the stored result is mergeValues(value,
                // existing). Keys found only in the new map survive, and the existing map acts as
                // the overriding diff for keys they share.
                if (existing instanceof Map && value instanceof Map) {
                    value = mergeValues(value, existing);
                }
                else if (existing != null && existing.equals(value)) {
                    logWarning(String.format("Variable with name %s will override value: %s, with new value: %s.", name, existing, value));
                }
                map.put(nameParts[nameParts.length - 1], value);
            }
        }
        if (kinds != null) {
            kinds.put(name, kind);
        }
    }

    /**
     * Rebuilds nesting from dot-separated keys, e.g. {"a.b"=1, "a.c"=2, "d"=3} becomes {a={b=1,
     * c=2}, d=3}. Dotted keys share intermediate maps, so both entries land under one a.
     */
    public static Map<String, Object> expandDottedKeys(final Map<String, Object> flat) {
        final Map result = new HashMap();
        for (final Map.Entry<String, Object> entry : flat.entrySet()) {
            final String key = entry.getKey();
            if (!key.contains(".")) {
                result.put(entry.getKey(), entry.getValue());
            }
            else {
                // String.split drops trailing empty parts: "a." stores under a, and "." yields no
                // parts, so that entry is skipped.
                final String[] splitPath = splitPath(key);
                final int n = splitPath.length - 1;
                Map current = result;
                for (int length = splitPath.length, i = 0; i < length; ++i) {
                    final String part = splitPath[i];
                    if (i == n) {
                        current.put(part, entry.getValue());
                    }
                    else if (!(current.get(part) instanceof Map)) {
                        final Map child = new HashMap();
                        current.put(part, child);
                        current = child;
                    }
                    else {
                        current = (Map)setCompletedNormally.valueOf(current.get(part));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Recursively merges diff onto vars. A null diff keeps vars, and a scalar on either side
     * yields diff. For two maps, keys of vars absent in diff are kept and every diff key is merged
     * recursively. E.g. vars {a=1, b={x=1}} with diff {b={y=2}} gives {a=1, b={x=1, y=2}}. A diff
     * key mapped to null keeps the vars value, since mergeValues(v, null) returns v.
     */
    public static Object mergeValues(final Object vars, final Object diff) {
        if (diff == null) {
            return vars;
        }
        if (diff instanceof Number || diff instanceof Boolean || diff instanceof String || diff instanceof Character) {
            return diff;
        }
        if (vars instanceof Number || vars instanceof Boolean || vars instanceof String || vars instanceof Character) {
            return diff;
        }
        final boolean diffIsMap = diff instanceof Map;
        final Iterable diffKeys = diffIsMap ? ((Map)diff).keySet() : (Iterable)diff;
        final boolean varsIsMap = vars instanceof Map;
        Iterable varsKeys;
        if (varsIsMap) {
            varsKeys = ((Map)vars).keySet();
        }
        else {
            varsKeys = (Iterable)vars;
        }
        Map diffMap;
        if (diffIsMap) {
            diffMap = (Map)diff;
        }
        else {
            diffMap = null;
        }
        Map varsMap;
        if (varsIsMap) {
            varsMap = (Map)vars;
        }
        else {
            varsMap = null;
        }
        // Two values that are neither scalars nor maps, such as two lists, merge to null.
        if (!varsIsMap && !diffIsMap) {
            return null;
        }
        final AbstractMap merged = new HashMap();
        if (varsKeys != null) {
            for (final Object key : varsKeys) {
                if (diffMap != null && varsMap != null) {
                    final Object diffValue = diffMap.get(key);
                    final Object varsValue = varsMap.get(key);
                    if (diffValue == null && varsValue != null) {
                        merged.put(key, varsValue);
                    }
                }
            }
        }
        // When diff is an Iterable rather than a map, its elements act as keys. Each one takes the
        // vars value, because diffValue is null.
        for (final Object key : diffKeys) {
            final Object diffValue = diffMap != null ? diffMap.get(key) : null;
            merged.put(key, mergeValues(varsMap != null ? varsMap.get(key) : null, diffValue));
        }
        return merged;
    }

    /**
     * Returns the value under key in a map container, or null for a null or non-map container.
     * With create set, a missing String key gets a new empty HashMap inserted and returned; keys
     * of other types are never created.
     */
    public static Object getChild(Object container, final Object key, final boolean create) {
        if (container == null) {
            return null;
        }
        if (container instanceof Map) {
            final Map map = (Map)setCompletedNormally.valueOf(container);
            container = map.get(key);
            if (create && container == null && key instanceof String) {
                final HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
                map.put(key, hashMap);
                container = hashMap;
            }
        }
        else {
            container = null;
        }
        return container;
    }

    /**
     * Maps a value to the kind string used in payloads. All boxed numerics, BigInteger, BigDecimal
     * and also Character give "number". Anything unlisted, including null, gives null.
     */
    public static <T> String typeName(final T t) {
        if (t instanceof Integer) {
            return "number";
        }
        if (t instanceof Long) {
            return "number";
        }
        if (t instanceof Short) {
            return "number";
        }
        if (t instanceof Character) {
            return "number";
        }
        if (t instanceof Byte) {
            return "number";
        }
        if (t instanceof BigInteger) {
            return "number";
        }
        if (t instanceof Float) {
            return "number";
        }
        if (t instanceof Double) {
            return "number";
        }
        if (t instanceof BigDecimal) {
            return "number";
        }
        if (t instanceof String) {
            return "string";
        }
        if (t instanceof Map) {
            return "group";
        }
        if (t instanceof Boolean) {
            return "boolean";
        }
        return null;
    }

    /**
     * Splits on literal dots, since the regex escapes them. A null input throws inside the try and
     * comes back as an empty array.
     */
    public static String[] splitPath(final String s) {
        try {
            return s.split("\\.");
        }
        catch (Throwable t) {
            t.printStackTrace();
            return new String[0];
        }
    }

    /**
     * Writes every non-map leaf of values into out under its dotted path, e.g. prefix "" and
     * {a={b=1}} put "a.b"=1. Empty nested maps add no entry.
     */
    static void flattenInto(final String prefix, final Map<String, Object> values, final Map<String, Object> out) {
        for (final Map.Entry<String, Object> entry : values.entrySet()) {
            final String key = entry.getKey();
            final Object value = entry.getValue();
            if (value instanceof Map) {
                flattenInto(prefix + key + ".", (Map<String, Object>)setCompletedNormally.valueOf(value), out);
            }
            else {
                final StringBuilder sb = new StringBuilder();
                sb.append(prefix);
                sb.append(key);
                out.put(sb.toString(), value);
            }
        }
    }

    /**
     * Builds {"type":"varsPayload","vars":{...}}, where each vars entry holds a type and a
     * defaultValue. Plain values take their type from kinds under the same name.
     */
    public static JSONObject buildPayload(final Map<String, Object> values, final Map<String, String> kinds) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", (Object)"varsPayload");
            final JSONObject jsonObject2 = new JSONObject();
            for (final String s : values.keySet()) {
                final String str = kinds.get(s);
                final Object value = values.get(s);
                // Map values are flattened with their own name as prefix and typed per leaf by
                // typeName, ignoring kinds. E.g. ui={color="red"} yields the vars entry "ui.color"
                // with type "string".
                if (value instanceof Map) {
                    final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put(s, value);
                    final HashMap<String, Object> hashMap2 = new HashMap<String, Object>();
                    flattenInto("", hashMap, hashMap2);
                    for (final Map.Entry<String, Object> entry : hashMap2.entrySet()) {
                        final String key = entry.getKey();
                        final Object value2 = entry.getValue();
                        final String typeName = typeName(value2);
                        final JSONObject jsonObject3 = new JSONObject();
                        jsonObject3.put("type", (Object)typeName);
                        jsonObject3.put("defaultValue", value2);
                        jsonObject2.put(key, (Object)jsonObject3);
                    }
                }
                else {
                    final JSONObject jsonObject4 = new JSONObject();
                    jsonObject4.put("type", (Object)str);
                    jsonObject4.put("defaultValue", value);
                    jsonObject2.put(s, (Object)jsonObject4);
                }
            }
            jsonObject.put("vars", (Object)jsonObject2);
            return jsonObject;
        }
        catch (Throwable t) {
            t.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Copies every nested map into a new HashMap recursively; non-map leaves are shared with the
     * source, not cloned.
     */
    public static Map<Object, Object> deepCopy(final Map<Object, Object> map) {
        final HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
        for (final Map.Entry<Object, Object> entry : map.entrySet()) {
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            if (value instanceof Map) {
                hashMap.put(key, deepCopy((Map<Object, Object>)setCompletedNormally.valueOf(value)));
            }
            else {
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }
}
