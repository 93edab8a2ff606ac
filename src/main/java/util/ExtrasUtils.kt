/*
 * Reads typed values from a nullable extras map. The default is returned when the map is null, the
 * key is absent, or the stored value is null or of another type.
 */
package util

import java.io.Serializable
import java.util.HashMap

fun getBoolean(extra: HashMap<String, Serializable>?, constant: String, defaultValue: Boolean) : Boolean {
    return findBoolean(extra,constant,defaultValue)
}

private fun findString(extra: HashMap<String, Serializable>?, constant: String, defaultValue: String = ""): String {
    return try{
        when{
            extra != null && extra.containsKey(constant) -> extra[constant] as String
            else -> defaultValue
        }
    }catch (ex: Exception){ defaultValue }
}

private fun findBoolean(extra: HashMap<String, Serializable>?, constant: String, defaultValue: Boolean): Boolean {
    return try{
        when{
            // A failed cast throws, and the catch converts it into defaultValue.
            extra != null && extra.containsKey(constant) -> extra[constant] as Boolean
            else -> defaultValue
        }
    }catch (ex: Exception){ defaultValue }
}
