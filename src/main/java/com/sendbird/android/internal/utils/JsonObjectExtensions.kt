/*
 * Reads typed values out of Gson JsonObjects and writes Kotlin values into them. Each scalar type
 * has an OrNull reader that looks up the key and hands the element to a matching conversion. An
 * OrDefault variant falls back to a given value, and an OrThrow variant raises
 * SendbirdMalformedDataException with a lazily built message. List readers go through
 * getJsonArrayOrNull, map builders walk entrySet, and writers funnel through addIfNonNull, which
 * Map.toJsonObject also uses, so nested maps recurse. No state is shared between calls.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdMalformedDataException
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.BigInteger

/**
 * A missing key makes the lookup yield null, so the conversion is skipped and null comes back; the
 * OrDefault and OrThrow variants for every type below build on the same OrNull result.
 */
internal fun JsonObject.getByteOrNull(key: String): Byte? = this[key]?.toByteOrNull()

internal fun JsonObject.getByteOrDefault(key: String, default: Byte): Byte =
    getByteOrNull(key) ?: default

/**
 * The default message lambda captures the receiver object and runs only when the OrNull reader
 * returns null, so messageBuilder's string, which embeds the whole object, is not formatted when a
 * value is found.
 */
internal fun JsonObject.getByteOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Byte", key, this) }): Byte =
    getByteOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getShortOrNull(key: String): Short? = this[key]?.toShortOrNull()

internal fun JsonObject.getShortOrDefault(key: String, default: Short): Short =
    getShortOrNull(key) ?: default

internal fun JsonObject.getShortOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Short", key, this) }): Short =
    getShortOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getIntOrNull(key: String): Int? = this[key]?.toIntOrNull()

internal fun JsonObject.getIntOrDefault(key: String, default: Int): Int =
    getIntOrNull(key) ?: default

internal fun JsonObject.getIntOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Int", key, this) }): Int =
    getIntOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getLongOrNull(key: String): Long? = this[key]?.toLongOrNull()

internal fun JsonObject.getLongOrDefault(key: String, default: Long): Long =
    getLongOrNull(key) ?: default

internal fun JsonObject.getLongOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Long", key, this) }): Long =
    getLongOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getFloatOrNull(key: String): Float? = this[key]?.toFloatOrNull()

internal fun JsonObject.getFloatOrDefault(key: String, default: Float): Float =
    getFloatOrNull(key) ?: default

internal fun JsonObject.getFloatOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Float", key, this) }): Float =
    getFloatOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getDoubleOrNull(key: String): Double? = this[key]?.toDoubleOrNull()

internal fun JsonObject.getDoubleOrDefault(key: String, default: Double): Double =
    getDoubleOrNull(key) ?: default

internal fun JsonObject.getDoubleOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Double", key, this) }): Double =
    getDoubleOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getStringOrNull(key: String): String? = this[key]?.toStringOrNull()

internal fun JsonObject.getStringOrDefault(key: String, default: String): String =
    getStringOrNull(key) ?: default

internal fun JsonObject.getStringOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("String", key, this) }): String =
    getStringOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getBooleanOrNull(key: String): Boolean? = this[key]?.toBooleanOrNull()

internal fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean =
    getBooleanOrNull(key) ?: default

internal fun JsonObject.getBooleanOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Boolean", key, this) }): Boolean =
    getBooleanOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getBigDecimalOrNull(key: String): BigDecimal? = this[key]?.toBigDecimalOrNull()

internal fun JsonObject.getBigDecimalOrDefault(key: String, default: BigDecimal): BigDecimal =
    getBigDecimalOrNull(key) ?: default

internal fun JsonObject.getBigDecimalOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("BigDecimal", key, this) }): BigDecimal =
    getBigDecimalOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getBigIntegerOrNull(key: String): BigInteger? = this[key]?.toBigIntegerOrNull()

internal fun JsonObject.getBigIntegerOrDefault(key: String, default: BigInteger): BigInteger =
    getBigIntegerOrNull(key) ?: default

internal fun JsonObject.getBigIntegerOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("BigInteger", key, this) }): BigInteger =
    getBigIntegerOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getCharOrNull(key: String): Char? = this[key]?.toCharOrNull()

internal fun JsonObject.getCharOrDefault(key: String, default: Char): Char =
    getCharOrNull(key) ?: default

internal fun JsonObject.getCharOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Char", key, this) }): Char =
    getCharOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? = this[key]?.toJsonArrayOrNull()

internal fun JsonObject.getJsonArrayOrDefault(key: String, default: JsonArray): JsonArray =
    getJsonArrayOrNull(key) ?: default

internal fun JsonObject.getJsonArrayOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("JsonArray", key, this) }): JsonArray =
    getJsonArrayOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? = this[key]?.toJsonObjectOrNull()

internal fun JsonObject.getJsonObjectOrDefault(key: String, default: JsonObject): JsonObject =
    getJsonObjectOrNull(key) ?: default

internal fun JsonObject.getJsonObjectOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("JsonObject", key, this) }): JsonObject =
    getJsonObjectOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getJsonElementOrNull(key: String): JsonElement? = this[key]?.toJsonElementOrNull()

internal fun JsonObject.getJsonElementOrDefault(key: String, default: JsonElement): JsonElement =
    getJsonElementOrNull(key) ?: default

internal fun JsonObject.getJsonElementOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("JsonElement", key, this) }): JsonElement =
    getJsonElementOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Element conversion is delegated to toIntList with a fresh ArrayList as destination; the null
 * case comes only from getJsonArrayOrNull, and the non-OrNull twin below swaps that null for the
 * caller's default.
 */
internal fun JsonObject.getAsIntListOrNull(key: String): List<Int>? =
    getJsonArrayOrNull(key)?.toIntList(ArrayList())

internal fun JsonObject.getAsIntList(key: String, default: List<Int>): List<Int> =
    getAsIntListOrNull(key) ?: default

internal fun JsonObject.getAsLongListOrNull(key: String): List<Long>? =
    getJsonArrayOrNull(key)?.toLongList(ArrayList())

internal fun JsonObject.getAsLongList(key: String, default: List<Long>): List<Long> =
    getAsLongListOrNull(key) ?: default

internal fun JsonObject.getAsStringListOrNull(key: String): List<String>? =
    getJsonArrayOrNull(key)?.toStringList(ArrayList())

internal fun JsonObject.getAsStringList(key: String, default: List<String>): List<String> =
    getAsStringListOrNull(key) ?: default

internal fun JsonObject.getAsBooleanListOrNull(key: String): List<Boolean>? =
    getJsonArrayOrNull(key)?.toBooleanList(ArrayList())

internal fun JsonObject.getAsBooleanList(key: String, default: List<Boolean>): List<Boolean> =
    getAsBooleanListOrNull(key) ?: default

internal fun JsonObject.getAsCharListOrNull(key: String): List<Char>? =
    getJsonArrayOrNull(key)?.toCharList(ArrayList())

internal fun JsonObject.getAsCharList(key: String, default: List<Char>): List<Char> =
    getAsCharListOrNull(key) ?: default

internal fun JsonObject.getAsJsonObjectListOrNull(key: String): List<JsonObject>? =
    getJsonArrayOrNull(key)?.toJsonObjectList(ArrayList())

internal fun JsonObject.getAsJsonObjectList(key: String, default: List<JsonObject>): List<JsonObject> =
    getAsJsonObjectListOrNull(key) ?: default

/**
 * Unlike the other list readers, this passes each element through toJsonElementOrNull inside
 * mapNotNull, so elements mapped to null are left out and the list can be shorter than the array.
 */
internal fun JsonObject.getAsJsonElementListOrNull(key: String): List<JsonElement>? =
    getJsonArrayOrNull(key)?.mapNotNull { it.toJsonElementOrNull() }

internal fun JsonObject.getAsJsonElementList(key: String, default: List<JsonElement>): List<JsonElement> =
    getAsJsonElementListOrNull(key) ?: default

/**
 * Values are dispatched by runtime type: numbers, strings, booleans and chars go through
 * addProperty, collections and maps are converted first, and JsonElements are stored as given.
 * Null or any other type falls to the empty branch, so the key is not written. Gson's JsonObject
 * replaces an existing member with the same key.
 */
internal fun JsonObject.addIfNonNull(key: String, value: Any?) {
    when (value) {
        is Number      -> addProperty(key, value)
        is String      -> addProperty(key, value)
        is Boolean     -> addProperty(key, value)
        is Char        -> addProperty(key, value)

        is Collection<*> -> {
            // Gson's JsonArray implements Iterable but not Collection, so a JsonArray skips this
            // branch and reaches the JsonElement branch below unchanged.
            add(key, value.toJsonArray())
        }

        is Map<*, *>   -> {
            // Recurses through Map.toJsonObject at the end of the file, which calls back into
            // addIfNonNull for each entry, so a map of maps becomes nested objects.
            add(key, value.toJsonObject())
        }

        is JsonElement -> {
            add(key, value)
        }

        else           -> { }
    }
}

/**
 * Null and empty collections are skipped, so listOf(1, 2) reaches addIfNonNull while emptyList()
 * leaves the key absent.
 */
internal fun JsonObject.addIfNotEmpty(key: String, value: Collection<*>?) {
    addIf(key, value) { !value.isNullOrEmpty() }
}

internal fun JsonObject.addIfNotEmpty(key: String, value: Map<*, *>?) {
    addIf(key, value) { !value.isNullOrEmpty() }
}

/**
 * An empty string is skipped here, whereas addIfNonNull alone would write it as a property.
 */
internal fun JsonObject.addIfNotEmpty(key: String, value: String?) {
    addIf(key, value) { !value.isNullOrEmpty() }
}

/**
 * The predicate takes no arguments, so callers close over the value themselves; even when it
 * returns true, a null value still writes nothing because addIfNonNull ignores it.
 */
internal fun JsonObject.addIf(key: String, value: Any?, predicate: () -> Boolean) {
    if (predicate()) {
        addIfNonNull(key, value)
    }
}

/**
 * mutableMapOf gives a LinkedHashMap, so the result keeps the JsonObject's iteration order; each
 * value is passed through toIntOrNull before putIfNonNull, the same pattern the other to...Map
 * builders below follow with their own conversions.
 */
internal fun JsonObject.toIntMap(): Map<String, Int> {
    val map = mutableMapOf<String, Int>()
    for (entry in entrySet()) {
        map.putIfNonNull(entry.key, entry.value.toIntOrNull())
    }
    return map
}

internal fun JsonObject.toLongMap(): Map<String, Long> {
    val map = mutableMapOf<String, Long>()
    for (entry in entrySet()) {
        map.putIfNonNull(entry.key, entry.value.toLongOrNull())
    }
    return map
}

internal fun JsonObject.toStringMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()
    for (entry in entrySet()) {
        map.putIfNonNull(entry.key, entry.value.toStringOrNull())
    }
    return map
}

internal fun JsonObject.toBooleanMap(): Map<String, Boolean> {
    val map = mutableMapOf<String, Boolean>()
    for (entry in entrySet()) {
        map.putIfNonNull(entry.key, entry.value.toBooleanOrNull())
    }
    return map
}

internal fun JsonObject.toJsonArrayMap(): Map<String, JsonArray> {
    val map = mutableMapOf<String, JsonArray>()
    for (entry in entrySet()) {
        map.putIfNonNull(entry.key, entry.value.toJsonArrayOrNull())
    }
    return map
}

internal fun JsonObject.toJsonElementMap(): Map<String, JsonElement> {
    val map = mutableMapOf<String, JsonElement>()
    for (entry in entrySet()) {
        map.putIfNonNull(entry.key, entry.value.toJsonElementOrNull())
    }
    return map
}

/**
 * Note that value may be a string representation of JsonElement if it's not a JsonPrimitive.
 */
internal fun JsonObject.toJsonObjectMap(): Map<String, String> =
    this.toJsonElementMap().mapValues { (_, value) ->
        if (value.isJsonPrimitive) {
            // Primitives are unwrapped to their text without JSON quoting, so a number 5 gives
            // "5", true gives "true" and the string a gives a rather than a quoted "a".
            value.asString
        } else {
            // Objects and arrays are serialized to compact JSON text, so an array holding 1 and 2
            // becomes "[1,2]".
            value.toString()
        }
    }

internal fun String.parseAsJsonObject(): JsonObject? =
    try {
        // Both failures land in the catch: malformed text makes parseString throw, and valid JSON
        // that is not an object, such as "[1]", makes asJsonObject throw; either way the result is
        // null.
        JsonParser.parseString(this).asJsonObject
    } catch (e: Exception) {
        null
    }

/**
 * Produces text like "Expected Int value with key=id in {...}" with the full object's JSON in the
 * message, which can make it long for large payloads.
 */
private fun messageBuilder(type: String, key: String, jsonObject: JsonObject): String =
    "Expected $type value with key=$key in $jsonObject."

/**
 * Keys are stringified with toString, so a null key becomes "null" and two keys with the same text
 * collapse into one member, the later entry in iteration order winning; entries with null or
 * unsupported values are dropped by addIfNonNull.
 */
internal fun Map<*, *>.toJsonObject(): JsonObject {
    val jsonObject = JsonObject()
    for (entry in entries) {
        jsonObject.addIfNonNull(entry.key.toString(), entry.value)
    }
    return jsonObject
}
