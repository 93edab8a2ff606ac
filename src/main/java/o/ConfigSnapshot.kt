/*
 * Turns an Android Configuration into a map of serializable values. toMap serializes the object
 * with Gson by reflection, reparses that text as an org.json JSONObject, then adds or overwrites
 * six entries with the names of their matching Configuration constants before jsonToMap converts
 * the object recursively into HashMaps. The private name helpers share one pattern: a known
 * constant maps to its constant name, and anything else maps to its decimal text.
 */
package o

import android.content.res.Configuration
import com.google.gson.Gson
import java.io.Serializable
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class ConfigSnapshot {

    companion object {

        @JvmStatic
        fun toMap(config: Configuration): HashMap<String, Serializable>? {
            // Any failure in serialization, parsing or conversion is caught here, errors included,
            // so callers get null instead of an exception.
            try {
                val gson = Gson()
                val jsonStr = gson.toJson(config)
                // The Gson output is reparsed so the named values can be written with
                // JSONObject.put, which replaces an existing key.
                val jsonObj = JSONObject(jsonStr)

                jsonObj.put("uiMode", uiModeName(config.uiMode))
                jsonObj.put("hardKeyboardHidden", hardKeyboardHiddenName(config.hardKeyboardHidden))
                // These two keys are spelt with a capital B, so they are added beside the integer
                // keyboard and keyboardHidden entries that Gson writes under the field names,
                // instead of replacing them.
                jsonObj.put("keyBoard", keyboardName(config.keyboard))
                jsonObj.put("keyBoardHidden", keyboardHiddenName(config.keyboardHidden))
                jsonObj.put("orientation", orientationName(config.orientation))
                jsonObj.put("touchscreen", touchscreenName(config.touchscreen))

                return jsonToMap(jsonObj)
            } catch(t: Throwable) {
                t.printStackTrace()
            }
            return null
        }

        /**
         * Nested JSONObjects become nested maps; any other value that is not Serializable, such as
         * a JSONArray, is stored as its JSON text.
         */
        @Throws(JSONException::class)
        private fun jsonToMap(json: JSONObject): HashMap<String, Serializable> {
            val retMap = HashMap<String, Serializable>()

            // Each key is visited once, and a nested object recurses, so the result keeps the same
            // nesting as the JSON.
            json.keys().forEachRemaining { key ->
                val value = json.get(key)
                retMap[key] = when (value) {
                    is JSONObject -> jsonToMap(value)
                    is Serializable -> value
                    else -> value.toString()
                }
            }

            return retMap
        }

        private fun hardKeyboardHiddenName(value: Int): String = when(value) {
            Configuration.HARDKEYBOARDHIDDEN_UNDEFINED -> "HARDKEYBOARDHIDDEN_UNDEFINED"
            Configuration.HARDKEYBOARDHIDDEN_NO -> "HARDKEYBOARDHIDDEN_NO"
            Configuration.HARDKEYBOARDHIDDEN_YES -> "HARDKEYBOARDHIDDEN_YES"
            else -> value.toString()
        }

        private fun keyboardName(value: Int): String = when(value) {
            Configuration.KEYBOARD_UNDEFINED -> "KEYBOARD_UNDEFINED"
            Configuration.KEYBOARD_NOKEYS -> "KEYBOARD_NOKEYS"
            Configuration.KEYBOARD_QWERTY -> "KEYBOARD_QWERTY"
            Configuration.KEYBOARD_12KEY -> "KEYBOARD_12KEY"
            else -> value.toString()
        }

        private fun keyboardHiddenName(value: Int): String = when(value) {
            Configuration.KEYBOARDHIDDEN_UNDEFINED -> "KEYBOARDHIDDEN_UNDEFINED"
            Configuration.KEYBOARDHIDDEN_NO -> "KEYBOARDHIDDEN_NO"
            Configuration.KEYBOARDHIDDEN_YES -> "KEYBOARDHIDDEN_YES"
            else -> value.toString()
        }

        /**
         * Example: orientationName(Configuration.ORIENTATION_PORTRAIT) gives
         * "ORIENTATION_PORTRAIT", while an unlisted value such as 7 gives "7".
         */
        private fun orientationName(value: Int): String = when(value) {
            Configuration.ORIENTATION_UNDEFINED -> "ORIENTATION_UNDEFINED"
            Configuration.ORIENTATION_PORTRAIT -> "ORIENTATION_PORTRAIT"
            Configuration.ORIENTATION_LANDSCAPE -> "ORIENTATION_LANDSCAPE"
            else -> value.toString()
        }

        private fun touchscreenName(value: Int): String = when(value) {
            Configuration.TOUCHSCREEN_UNDEFINED -> "TOUCHSCREEN_UNDEFINED"
            Configuration.TOUCHSCREEN_NOTOUCH -> "TOUCHSCREEN_NOTOUCH"
            Configuration.TOUCHSCREEN_STYLUS -> "TOUCHSCREEN_STYLUS"
            Configuration.TOUCHSCREEN_FINGER -> "TOUCHSCREEN_FINGER"
            else -> value.toString()
        }

        /**
         * The value is compared only against the type constants, and a value that matches none of
         * them is stored as its decimal text.
         */
        private fun uiModeName(value: Int): String = when(value) {
            Configuration.UI_MODE_TYPE_UNDEFINED -> "UI_MODE_TYPE_UNDEFINED"
            Configuration.UI_MODE_TYPE_NORMAL -> "UI_MODE_TYPE_NORMAL"
            Configuration.UI_MODE_TYPE_DESK -> "UI_MODE_TYPE_DESK"
            Configuration.UI_MODE_TYPE_CAR -> "UI_MODE_TYPE_CAR"
            Configuration.UI_MODE_TYPE_TELEVISION -> "UI_MODE_TYPE_TELEVISION"
            Configuration.UI_MODE_TYPE_APPLIANCE -> "UI_MODE_TYPE_APPLIANCE"
            Configuration.UI_MODE_TYPE_WATCH -> "UI_MODE_TYPE_WATCH"
            Configuration.UI_MODE_TYPE_VR_HEADSET -> "UI_MODE_TYPE_VR_HEADSET"
            else -> value.toString()
        }
    }
}
