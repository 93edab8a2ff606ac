/*
 * Converts between React Native bridge maps and plain Kotlin maps. `fromReadableMap` walks a
 * `ReadableMap` recursively into a `HashMap`. `toWritableMap` goes the other way and empties the
 * map it is given. `toStringMap` turns every value into its string form.
 */
package o

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableMapKeySetIterator
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap

open class MapUtil {
  companion object {
    @JvmStatic
    fun fromReadableMap(readableMap: ReadableMap): Map<String, Any?> {
      val map: MutableMap<String, Any?> = HashMap()
      val iterator: ReadableMapKeySetIterator = readableMap.keySetIterator()
      while (iterator.hasNextKey()) {
        val key = iterator.nextKey()
        // Keys of any type not listed below are left out of the result.
        when (readableMap.getType(key)) {
          ReadableType.Null -> map[key] = null
          ReadableType.Boolean -> map[key] = readableMap.getBoolean(key)
          // Every number is read as a `Double`, so an integer such as 3 comes back as 3.0.
          ReadableType.Number -> map[key] = readableMap.getDouble(key)
          ReadableType.String -> map[key] = readableMap.getString(key)
          // Nested maps are converted recursively into nested Kotlin maps.
          ReadableType.Map -> map[key] = fromReadableMap(readableMap.getMap(key)!!)
          ReadableType.Array -> map[key] = readableMap.getArray(key).toList()
          else -> {}
        }
      }
      return map
    }

    // Converted entries are removed from the given map.
    @JvmStatic
    fun toWritableMap(map: MutableMap<String, Any?>): WritableMap {
      val writableMap = Arguments.createMap()
      // Entries are removed through the iterator, which allows removal while iterating; afterwards
      // the caller's map, and any nested map, is empty.
      val iterator: MutableIterator<Map.Entry<String?, Any?>?> = map.entries.iterator()
      while (iterator.hasNext()) {
        val pair = iterator.next() as Map.Entry<*, *>
        when (val value = pair?.value) {
          null -> {
            writableMap.putNull(pair?.key as String)
          }
          is Boolean -> {
            writableMap.putBoolean(pair.key as String,  pair.value as Boolean)
          }
          is Double -> {
            // Only `Double` and `Int` numbers are written; a `Long` or `Float` falls to the `else`
            // branch and is dropped, since it is not an array.
            writableMap.putDouble(pair.key as String,  pair.value as Double)
          }
          is Int -> {
            writableMap.putInt(pair.key as String,  pair.value as Int)
          }
          is String -> {
            writableMap.putString(pair.key as String, pair.value as String)
          }
          is Map<*, *> -> {
            writableMap.putMap(pair.key as String, toWritableMap(pair.value as MutableMap<String, Any?>))
          }
          else -> {
            // Values of any other non-array type are removed without being written.
            if (pair?.value?.javaClass!!.isArray) {
              writableMap.putArray(pair.key as String, (pair.value as Array<Any?>).toArray())
            }
          }
        }
        iterator.remove()
      }
      return writableMap
    }

    @JvmStatic
    fun toStringMap(product: HashMap<String, Any?>): HashMap<String, String?> {
      val resultMap = HashMap<String, String?>()
      product.forEach {
        // A null value becomes the string "null", not a null entry.
        resultMap[it.key] = it.value.toString()
      }
      return resultMap
    }
  }
}
