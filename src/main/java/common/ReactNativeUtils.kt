/*
 * Converts data between React Native bridge types and Kotlin collections or Android Bundles, and
 * also holds a debug-only initializer that is found by reflection. readableMapToHashMap and
 * readableArrayToList call each other to read nested bridge values, and they narrow whole numbers
 * to Int. Two writing paths lead back to the bridge. The strict pair, hashMapToWritableMap with
 * arrayListToReadableArrayStrict, turns Long into a double and drops nulls and unlisted types. The
 * deep pair, hashMapToWritableMapDeep with arrayListToReadableArray, writes nulls and stores other
 * types as strings. mapToBundle and wrapMapsInList turn nested HashMaps into nested Bundles.
 */
package common

import android.content.Context
import android.os.Bundle
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import kotlin.math.ceil
import kotlin.math.floor

// The Flipper initializer is looked up reflectively; any failure is only printed.
fun initFlipper(settings: ReactNativeHost, context: Context, isDebug: Boolean) {
    if (isDebug) {
        try {
            val aClass = Class.forName("com.garmeza.react.ReactNativeFlipper")
            val method = aClass.getMethod(
                "initializeFlipper",
                Context::class.java,
                ReactInstanceManager::class.java
            )
            // Passing null as the receiver works only for a static method, and the host supplies
            // the instance manager. An exception thrown inside the initializer arrives wrapped in
            // InvocationTargetException and is printed as well.
            method.invoke(null, context, settings.reactInstanceManager)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }
}

/**
 * The runtime type of each value picks the put method. Values of any other type, such as Long,
 * Float or null, are skipped without error, so their keys are missing from the result.
 */
fun <V> toWritableMap(vararg dataMap: Pair<String, V>): WritableNativeMap {
    val writableNativeMap = WritableNativeMap()

    dataMap.forEach { dataEntry ->
        val key: String = dataEntry.first
        val value: V = dataEntry.second

        when (value) {
            is Int -> writableNativeMap.putInt(key, value)
            is String -> writableNativeMap.putString(key, value)
            is Boolean -> writableNativeMap.putBoolean(key, value)
            is Double -> writableNativeMap.putDouble(key, value)
            is ReadableArray -> writableNativeMap.putArray(key, value)
            is ReadableMap -> writableNativeMap.putMap(key, value)
        }
    }

    return writableNativeMap
}

/**
 * Uses the same type dispatch as toWritableMap but appends in argument order. Elements of unlisted
 * types, null included, are left out, so the array can be shorter than the argument list.
 */
fun <T> toWritableArray(vararg dataArray: T): WritableNativeArray {
    val writableNativeArray = WritableNativeArray()

    dataArray.forEach { dataEntry ->
        when (dataEntry) {
            is Int -> writableNativeArray.pushInt(dataEntry)
            is Double -> writableNativeArray.pushDouble(dataEntry)
            is String -> writableNativeArray.pushString(dataEntry)
            is Boolean -> writableNativeArray.pushBoolean(dataEntry)
            is ReadableArray -> writableNativeArray.pushArray(dataEntry)
            is ReadableMap -> writableNativeArray.pushMap(dataEntry)
        }
    }

    return writableNativeArray
}

/**
 * Nulls from readableMapToHashMap are dropped here, so a key whose value is null is absent rather
 * than present. A null receiver gives an empty map.
 */
fun ReadableMap?.toSerializableMap(): Map<String, Serializable> {
    val hashMap = HashMap<String, Serializable>()

    this.readableMapToHashMap().forEach {
        it.value?.let { value -> hashMap[it.key] = value }
    }
    return hashMap
}

fun emptyWritableArray(): WritableNativeArray {
    return  WritableNativeArray()
}

/**
 * The bridge type of each entry chooses the getter. Nested maps and arrays recurse through this
 * function and readableArrayToList, so the result holds only HashMap, ArrayList, String, Boolean,
 * Int, Double and null values.
 */
fun ReadableMap?.readableMapToHashMap(): HashMap<String, Serializable?> {
    if(this == null) {
        return HashMap()
    }
    
    val resultMap = HashMap<String, Serializable?>()
    this.entryIterator.forEach {
        val key = it.key
        val value = it.value

        val type = this.getType(key)
        when (type) {
            ReadableType.Null -> resultMap[key] = null
            ReadableType.Boolean -> resultMap[key] = this.getBoolean(key)
            ReadableType.Number -> {
                // Whole numbers within the Int range are read as Int, others as Double.
                resultMap[key] = try {
                    // For example, 4.0 gives Int 4, 4.5 has ceil 5 and floor 4 so it stays a
                    // Double, and 3.0E9 is above Int.MAX_VALUE so it stays a Double.
                    if (ceil((value as Double)) != floor(value) || value > Int.MAX_VALUE || value < Int.MIN_VALUE) {
                        this.getDouble(key)
                    } else {
                        this.getInt(key)
                    }
                } catch (e: ClassCastException) {
                    this.getInt(key)
                }
                
            }
            ReadableType.String -> resultMap[key] = this.getString(key)
            // A null nested map reaches the null-receiver branch and becomes an empty HashMap.
            ReadableType.Map -> resultMap[key] = this.getMap(key).readableMapToHashMap()
            ReadableType.Array -> resultMap[key] = this.getArray(key).readableArrayToList()
        }
    }

    return resultMap
}

fun ReadableArray?.readableArrayToList(): ArrayList<out Serializable>{
    if(this == null) {
        return ArrayList()
    }
    if(this.size() == 0) {
        return ArrayList()
    }
    // The element type is read for each index; null elements are left out of the list.
    val resultArray = ArrayList<Serializable>()

    for (i in 0 until this.size()) {
        when (this.getType(i)) {
            ReadableType.Null -> {
            }
            ReadableType.Boolean -> {
                resultArray.add(this.getBoolean(i))
            }
            ReadableType.Number -> {
                // Whole numbers within the Int range are read as Int, others as Double, as for
                // map values.
                val number = this.getDouble(i)
                // For example, -2147483649.0 is below Int.MIN_VALUE, so it is kept as a Double.
                if (ceil(number) != floor(number) || number > Int.MAX_VALUE || number < Int.MIN_VALUE) {
                    resultArray.add(number)
                } else {
                    resultArray.add(number.toInt())
                }
            }
            ReadableType.String -> {
                // A null string becomes an empty string, so the index still yields an element.
                resultArray.add(this.getString(i) ?: "")
            }
            ReadableType.Map -> {
                // Nested maps use the bridge's own toHashMap rather than readableMapToHashMap, so
                // the Int narrowing above is not applied inside them. A null map becomes an empty
                // HashMap.
                resultArray.add(this.getMap(i)?.toHashMap() ?: HashMap<String, Any?>())
            }
            ReadableType.Array -> {
                // A null nested array is skipped, while a null map is still added as an empty map.
                this.getArray(i)?.let { resultArray.add(it.readableArrayToList()) }
            }
        }
    }

    return resultArray
}

/**
 * Lists go through arrayListToReadableArrayStrict and maps recurse here. Long and Float become
 * doubles, so a Long above 2^53 can lose precision. Null values and values of other types are not
 * written, so their keys are missing from the result.
 */
fun HashMap<String, Serializable?>?.hashMapToWritableMap(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }
    val writableNativeMap = WritableNativeMap()
    
    this.entries.forEach {
        val key = it.key
        val value = it.value
        
        when (value) {
            is String -> writableNativeMap.putString(key, value)
            is Int -> writableNativeMap.putInt(key, value)
            is Long -> writableNativeMap.putDouble(key, value.toDouble())
            is Float -> writableNativeMap.putDouble(key, value.toDouble())
            is Double -> writableNativeMap.putDouble(key, value)
            is Boolean -> writableNativeMap.putBoolean(key, value)
            is ArrayList<*> -> writableNativeMap.putArray(key, (value as ArrayList<Serializable?>).arrayListToReadableArrayStrict())
            is HashMap<*, *> -> writableNativeMap.putMap(key, (value as HashMap<String, Serializable?>).hashMapToWritableMap())
        }

    }
    
    return writableNativeMap
}

/**
 * Lists go through arrayListToReadableArray and maps recurse here, so the null and string handling
 * applies at every depth.
 */
fun HashMap<String, Serializable?>?.hashMapToWritableMapDeep(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }
    val writableNativeMap = WritableNativeMap()

    this.entries.forEach {
        val key = it.key
        val value = it.value

        // Unlike hashMapToWritableMap, any other type, Long included, is written as its toString
        // form; a null value is written as null.
        when (value) {
            is String -> writableNativeMap.putString(key, value)
            is Int -> writableNativeMap.putInt(key, value)
            is Float -> writableNativeMap.putDouble(key, value.toDouble())
            is Double -> writableNativeMap.putDouble(key, value)
            is Boolean -> writableNativeMap.putBoolean(key, value)
            is ArrayList<*> -> writableNativeMap.putArray(key, (value as ArrayList<Serializable?>).arrayListToReadableArray())
            is HashMap<*, *> -> writableNativeMap.putMap(key, (value as HashMap<String, Serializable?>).hashMapToWritableMapDeep())
            null -> writableNativeMap.putNull(key)
            else -> {
                // For example, a Long 5 is written as the string "5".
                writableNativeMap.putString(key, value.toString())
            }
            
        }

    }

    return writableNativeMap
}

/**
 * Mirrors hashMapToWritableMapDeep for lists. Every element pushes something, with nulls as null
 * and unlisted types as strings, so element count and order are kept.
 */
fun ArrayList<Serializable?>?.arrayListToReadableArray(): ReadableArray {
    if(this == null) {
        return WritableNativeArray()
    }
    val readableArray = WritableNativeArray()

    this.forEach {
        when(it) {
            is String -> readableArray.pushString(it)
            is Int -> readableArray.pushInt(it)
            is Float -> readableArray.pushDouble(it.toDouble())
            is Double -> readableArray.pushDouble(it)
            is Boolean -> readableArray.pushBoolean(it)
            is ArrayList<*> -> readableArray.pushArray((it as ArrayList<Serializable?>).arrayListToReadableArray())
            is HashMap<*, *> -> readableArray.pushMap((it as HashMap<String, Serializable?>).hashMapToWritableMapDeep())
            null -> readableArray.pushNull()
            else -> {
                readableArray.pushString(it.toString())
            }
        }
    }

    return readableArray
}


/**
 * Long and Float become doubles and nested maps go through hashMapToWritableMap. Null and unlisted
 * elements are skipped, so later elements move to lower indexes.
 */
fun ArrayList<Serializable?>?.arrayListToReadableArrayStrict(): ReadableArray {
    if(this == null) {
        return WritableNativeArray()
    }
    val readableArray = WritableNativeArray()

    this.forEach {
        when(it) {
            is String -> readableArray.pushString(it)
            is Int -> readableArray.pushInt(it)
            is Long -> readableArray.pushDouble(it.toDouble())
            is Float -> readableArray.pushDouble(it.toDouble())
            is Double -> readableArray.pushDouble(it)
            is Boolean -> readableArray.pushBoolean(it)
            is ArrayList<*> -> readableArray.pushArray((it as ArrayList<Serializable?>).arrayListToReadableArrayStrict())
            is HashMap<*, *> -> readableArray.pushMap((it as HashMap<String, Serializable?>).hashMapToWritableMap())
        }
    }

    return readableArray
}

/**
 * Copies only entries whose value is non-null, so a null receiver or a map with all-null values
 * gives an empty map. The value type stays V even though the nulls are removed.
 */
fun <K, V> Map<K, V>?.nonNullValues(): HashMap<K, V> {
    if (this == null) {
        return HashMap()
    }

    val map = HashMap<K, V>()
    this.forEach {
        it.value?.let { value -> map[it.key] = value }
    }

    return map
}

/**
 * Works like hashMapToWritableMap but accepts any Map, so nested maps of any Map type recurse
 * here. Lists still take the strict array path, and only ArrayList values are written, not other
 * List types.
 */
fun Map<String, Any?>?.mapToWritableMap(): WritableNativeMap {
    if (this == null) {
        return WritableNativeMap()
    }

    val writableNativeMap = WritableNativeMap()

    this.entries.forEach {
        val key = it.key
        val value = it.value

        when (value) {
            is String -> writableNativeMap.putString(key, value)
            is Int -> writableNativeMap.putInt(key, value)
            is Long -> writableNativeMap.putDouble(key, value.toDouble())
            is Float -> writableNativeMap.putDouble(key, value.toDouble())
            is Double -> writableNativeMap.putDouble(key, value)
            is Boolean -> writableNativeMap.putBoolean(key, value)
            is ArrayList<*> -> writableNativeMap.putArray(key, (value as ArrayList<Serializable?>).arrayListToReadableArrayStrict())
            is Map<*, *> -> writableNativeMap.putMap(key, (value as Map<String, Any?>).mapToWritableMap())
        }

    }

    return writableNativeMap
}

/**
 * HashMap values become nested Bundles, and lists get their maps wrapped when their first element
 * is a HashMap. Everything else is stored with putSerializable.
 */
fun Map<String, Any?>?.mapToBundle(): Bundle {
    if (this == null) {
        return Bundle()
    }
    val bundle = Bundle()

    for ((key, value) in this) {
        when (value) {
            is HashMap<*, *> -> {
                val hashMap = value as HashMap<String, Serializable>
                bundle.putBundle(key, hashMap.mapToBundle())
            }
            is ArrayList<*> -> {
                // Only index 0 is checked. For example, [map, "x"] has its map turned into a
                // Bundle, while ["x", map] is stored unchanged.
                if(value.isNotEmpty() && value[0] is HashMap<*, *>) {
                    bundle.putSerializable(key, value.wrapMapsInList() as Serializable)
                } else {
                    bundle.putSerializable(key, value as Serializable)
                }
            }
            else -> {
                // A non-null value that is not Serializable makes this cast throw
                // ClassCastException, and a null value is stored as a null entry.
                bundle.putSerializable(key, value as Serializable?)
            }
        }
    }
    
    return bundle
}

/**
 * Rebuilds the list in its original order. Each HashMap element becomes a Bundle, nested lists
 * whose first element is a HashMap are handled recursively, and all other elements are copied as
 * they are.
 */
private fun ArrayList<*>.wrapMapsInList(): ArrayList<*> {
    val arrayList = ArrayList<Any?>()
    for(item in this) {
        when(item) {
            is HashMap<*, *> -> {
                val m = item as HashMap<String, Serializable>
                arrayList.add(m.mapToBundle())
            }

            is ArrayList<*> -> {
                if(item.isNotEmpty() && item[0] is HashMap<*, *>) {
                    arrayList.add(item.wrapMapsInList())
                } else {
                    arrayList.add(item)
                }
            }

            else -> {
                arrayList.add(item)
            }
        }
    }
    
    return arrayList
}
