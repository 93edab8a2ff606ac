/*
 * toList keeps a null array as null instead of throwing, and copies the converted array into a
 * List. toArray converts in the other direction and has no null handling.
 */
package o

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableArray

/**
 * The array conversions MapUtil calls, over BridgeArrayConverter's: a JS array read out as a list of plain
 * values, and a plain array written back as a JS array.
 */
fun ReadableArray?.toList(): List<Any?>? = this?.let { BridgeArrayConverter.toObjectArray(it).toList() }

fun Array<Any?>.toArray(): WritableArray = BridgeArrayConverter.toWritableArray(this)
