/*
 * Converts between Gson JSON arrays and plain Java collections. The typed list readers walk an
 * array and append each element that the matching JsonElementExtensionsKt converter accepts,
 * skipping the rest; the caller chooses and supplies the destination list. toJsonArray goes the
 * other way and keeps only values that Gson can hold directly. parseAsJsonArray and
 * toJsonObjectMapList turn a raw string, or an array of objects, into forms that are easier to
 * consume, and parse failures come back as null.
 */
package com.sendbird.android.internal.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class JsonArrayExtensionsKt {
    /**
     * Appends in array order and returns the same destination list, so its existing contents stay
     * in front. Elements for which toIntOrNull gives null are dropped, so the result can be
     * shorter than the array.
     */
    public static final List<Integer> toIntList(JsonArray jsonArray, List<Integer> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            Integer intOrNull = JsonElementExtensionsKt.toIntOrNull(next);
            if (intOrNull != null) {
                list.add(intOrNull);
            }
        }
        return list;
    }

    /**
     * Same append-and-skip contract as toIntList, using toLongOrNull for each element.
     */
    public static final List<Long> toLongList(JsonArray jsonArray, List<Long> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            Long longOrNull = JsonElementExtensionsKt.toLongOrNull(next);
            if (longOrNull != null) {
                list.add(longOrNull);
            }
        }
        return list;
    }

    /**
     * Which elements count as strings is decided by toStringOrNull; the ones it rejects are
     * skipped.
     */
    public static final List<String> toStringList(JsonArray jsonArray, List<String> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            String stringOrNull = JsonElementExtensionsKt.toStringOrNull(next);
            if (stringOrNull != null) {
                list.add(stringOrNull);
            }
        }
        return list;
    }

    public static final List<Boolean> toBooleanList(JsonArray jsonArray, List<Boolean> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            Boolean booleanOrNull = JsonElementExtensionsKt.toBooleanOrNull(next);
            if (booleanOrNull != null) {
                list.add(booleanOrNull);
            }
        }
        return list;
    }

    /**
     * Each kept element becomes one Character entry and rejected ones leave no placeholder, so
     * indexes do not line up with the source array.
     */
    public static final List<Character> toCharList(JsonArray jsonArray, List<Character> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            Character charOrNull = JsonElementExtensionsKt.toCharOrNull(next);
            if (charOrNull != null) {
                list.add(charOrNull);
            }
        }
        return list;
    }

    public static final List<JsonObject> toJsonObjectList(JsonArray jsonArray, List<JsonObject> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            JsonObject jsonObjectOrNull = JsonElementExtensionsKt.toJsonObjectOrNull(next);
            if (jsonObjectOrNull != null) {
                list.add(jsonObjectOrNull);
            }
        }
        return list;
    }

    /**
     * The instanceof branches test disjoint types, so their order does not change the result.
     * Anything else, including null entries and arbitrary objects, is left out without notice; for
     * example a collection of 'x', 3, null and "a" yields the JSON array ["x",3,"a"].
     */
    public static final JsonArray toJsonArray(Collection<?> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        JsonArray jsonArray = new JsonArray();
        for (Object obj : collection) {
            if (obj instanceof Character) {
                jsonArray.add((Character) obj);
            } else if (obj instanceof String) {
                jsonArray.add((String) obj);
            } else if (obj instanceof Number) {
                jsonArray.add((Number) obj);
            } else if (obj instanceof Boolean) {
                jsonArray.add((Boolean) obj);
            } else if (obj instanceof JsonElement) {
                jsonArray.add((JsonElement) obj);
            }
        }
        return jsonArray;
    }

    public static final boolean isNotEmpty(JsonArray jsonArray) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        return !jsonArray.isEmpty();
    }

    public static final JsonArray parseAsJsonArray(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            // getAsJsonArray throws when the parsed value is an object or a primitive, so input
            // such as "{}" returns null just as malformed JSON does.
            return JsonParser.parseString(str).getAsJsonArray();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Drops non-object elements, then turns each object into a map of string values. Primitives
     * use getAsString, so the number 1 becomes "1" and true becomes "true". Nested objects, arrays
     * and JSON null keep their JSON text, for example [1,2] and "null".
     */
    public static final List<Map<String, String>> toJsonObjectMapList(JsonArray jsonArray) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Iterable iterable = jsonArray;
        Collection arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (obj instanceof JsonObject) {
                arrayList.add(obj);
            }
        }
        Iterable<JsonObject> iterable2 = (List) arrayList;
        // Pre-sizes the result to the number of objects kept.
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (JsonObject jsonObject : iterable2) {
            Map<String, JsonElement> jsonElementMap = JsonObjectExtensionsKt.toJsonElementMap(jsonObject);
            // LinkedHashMap keeps the key order in which toJsonElementMap iterates, and
            // mapCapacity sizes it so that all entries fit without rehashing.
            Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(jsonElementMap.size()));
            Iterator<Map.Entry<String, JsonElement>> it = jsonElementMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                JsonElement jsonElement = (JsonElement) entry.getValue();
                linkedHashMap.put(key, jsonElement.isJsonPrimitive() ? jsonElement.getAsString() : jsonElement.toString());
            }
            arrayList2.add(linkedHashMap);
        }
        return (List) arrayList2;
    }
}
