/*
 * The HashMap is passed as a plain Map to Arguments.makeNativeMap, which builds the React Native
 * map.
 */
package o

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable

/** Turns native values into React Native's maps. */
object NativeMapConverter {
    @JvmStatic
    fun toWritableNativeMap(map: HashMap<String, Serializable>): WritableNativeMap =
        Arguments.makeNativeMap(map as Map<String, Any?>)
}
