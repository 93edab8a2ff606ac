package common

import com.facebook.react.bridge.ReadableMap
import java.io.Serializable

/**
 * The JSI module's conversions between the maps that JavaScript sends and Kotlin maps, by the
 * ReactNativeUtils conversions (nested maps and lists included).
 */
object ReactMapConverter {

    /** The props that came over JSI as a map that reads like JavaScript's argument map. */
    fun toReadableMap(map: HashMap<String, Serializable>): ReadableMap =
        HashMap<String, Serializable?>(map).hashMapToWritableMap()

    /** JavaScript's map as a plain map; null gives an empty one. */
    fun toHashMap(map: ReadableMap?): HashMap<String, Serializable?> = map.readableMapToHashMap()

    /** A route's params from JavaScript's map; null gives an empty map. */
    fun toMap(map: ReadableMap?): Map<String, Any?> = map.readableMapToHashMap()
}
