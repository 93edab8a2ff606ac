/*
 * Builds a React Native activity's launch options from the launching intent's extras, dropping
 * keys that contain "android.support" and converting the remaining values into a WritableMap that
 * is turned back into a Bundle. toWritableMap recurses into nested Bundles.
 */
package o

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

class ExtrasMapper(activity: ReactActivity, displayText: String?) : ReactActivityDelegate(activity, displayText) {
    public override fun getLaunchOptions(): Bundle? {
        //getting extras Bundle
        val bundle: Bundle? = plainActivity.intent.extras
        if (bundle != null) {
            try {
                // Iterating over a copy of the key set lets keys be removed inside the loop; the
                // catch below falls back to an empty Bundle if conversion fails.
                for (key in bundle.keySet().toList()) {
                    // This is a substring match, so a key containing the text anywhere is removed.
                    if (key.contains("android.support"))
                        bundle.remove(key)// removing default unwanted keys
                }
                return Arguments.toBundle(toWritableMap(bundle))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // Callers receive an empty Bundle, never null, when there are no extras.
        return Bundle()
    }

    fun toWritableMap(bundle: Bundle): WritableMap {
        val map = Arguments.createMap()
        for (key in bundle.keySet()) {
            // Values that match no branch below, such as other Parcelables, are left out silently;
            // non-Int numbers become doubles, so a Long 5 is stored as 5.0.
            val value = bundle.get(key)
            if (value == null)
                map.putNull(key)
            else if (value.javaClass.isArray)
                map.putArray(key, Arguments.fromArray(value))
            else when (value) {
                is String -> map.putString(key, value)
                is Number -> if (value is Int) map.putInt(key, value) else map.putDouble(key, value.toDouble())
                is Boolean -> map.putBoolean(key, value)
                is Bundle -> map.putMap(key, toWritableMap(value))
                is List<*> -> map.putArray(key, Arguments.fromList(value))
            }
        }
        return map
    }
}
