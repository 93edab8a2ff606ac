package common

import java.io.Serializable

/** Values from native code in the shapes that JavaScript reads. */
object ReactConversions {

    /** Maps become React maps and lists React arrays, nested ones too; anything else stays as it is. */
    @Suppress("UNCHECKED_CAST")
    fun toReactValue(value: Any?): Any? = when (value) {
        is Map<*, *> -> (value as Map<String, Any?>).mapToWritableMap()
        is List<*> -> ArrayList<Serializable?>(value as List<Serializable?>).arrayListToReadableArray()
        else -> value
    }

    /** A flow's extras as route props, each value as it is. */
    fun bundleToMap(extras: Map<String, Serializable?>): Map<String, Any?> = HashMap(extras)
}
