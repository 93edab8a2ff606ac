// Stand-in for the Kotlin call form of the Sendbird Chat SDK's JSON and date helpers: the first
// commit holds them as compiled Java statics (JsonElementExtensionsKt, JsonArrayExtensionsKt,
// DateExtensionsKt), while its Kotlin files call them as extension functions. Each one here hands
// over to the Java static of the same name.
@file:JvmName("JsonKotlinExtensionsKt")

package com.sendbird.android.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.RequestBody
import java.math.BigDecimal
import java.math.BigInteger

fun JsonElement.toRequestBody(): RequestBody = JsonElementExtensionsKt.toRequestBody(this)
fun JsonElement.toJson(): String = JsonElementExtensionsKt.toJson(this)
fun JsonElement.toByteOrNull(): Byte? = JsonElementExtensionsKt.toByteOrNull(this)
fun JsonElement.toShortOrNull(): Short? = JsonElementExtensionsKt.toShortOrNull(this)
fun JsonElement.toIntOrNull(): Int? = JsonElementExtensionsKt.toIntOrNull(this)
fun JsonElement.toLongOrNull(): Long? = JsonElementExtensionsKt.toLongOrNull(this)
fun JsonElement.toFloatOrNull(): Float? = JsonElementExtensionsKt.toFloatOrNull(this)
fun JsonElement.toDoubleOrNull(): Double? = JsonElementExtensionsKt.toDoubleOrNull(this)
fun JsonElement.toBigDecimalOrNull(): BigDecimal? = JsonElementExtensionsKt.toBigDecimalOrNull(this)
fun JsonElement.toBigIntegerOrNull(): BigInteger? = JsonElementExtensionsKt.toBigIntegerOrNull(this)
fun JsonElement.toCharOrNull(): Char? = JsonElementExtensionsKt.toCharOrNull(this)
fun JsonElement.toStringOrNull(): String? = JsonElementExtensionsKt.toStringOrNull(this)
fun JsonElement.toBooleanOrNull(): Boolean? = JsonElementExtensionsKt.toBooleanOrNull(this)
fun JsonElement.toJsonObjectOrNull(): JsonObject? = JsonElementExtensionsKt.toJsonObjectOrNull(this)
fun JsonElement.toJsonPrimitiveOrNull(): JsonPrimitive? = JsonElementExtensionsKt.toJsonPrimitiveOrNull(this)
fun JsonElement.toJsonArrayOrNull(): JsonArray? = JsonElementExtensionsKt.toJsonArrayOrNull(this)
fun JsonElement.toJsonNullOrNull(): JsonNull? = JsonElementExtensionsKt.toJsonNullOrNull(this)
fun JsonElement.toJsonElementOrNull(): JsonElement? = JsonElementExtensionsKt.toJsonElementOrNull(this)

fun JsonArray.toIntList(destination: MutableList<Int>): List<Int> = JsonArrayExtensionsKt.toIntList(this, destination)
fun JsonArray.toLongList(destination: MutableList<Long>): List<Long> = JsonArrayExtensionsKt.toLongList(this, destination)
fun JsonArray.toStringList(destination: MutableList<String>): List<String> = JsonArrayExtensionsKt.toStringList(this, destination)
fun JsonArray.toBooleanList(destination: MutableList<Boolean>): List<Boolean> = JsonArrayExtensionsKt.toBooleanList(this, destination)
fun JsonArray.toCharList(destination: MutableList<Char>): List<Char> = JsonArrayExtensionsKt.toCharList(this, destination)
fun JsonArray.toJsonObjectList(destination: MutableList<JsonObject>): List<JsonObject> =
    JsonArrayExtensionsKt.toJsonObjectList(this, destination)
fun Collection<*>.toJsonArray(): JsonArray = JsonArrayExtensionsKt.toJsonArray(this)

fun Long.toDateString(pattern: String): String? = DateExtensionsKt.toDateString(this, pattern)
