/*
 * Keys live in a concurrent map for the life of the process. Setting a key again overwrites it and
 * logs the new value.
 */
package common

/** Custom keys attached to crash reports (kept with the app's log: Crashlytics is not served). */
object CrashlyticsHelper {
    private val keys = java.util.concurrent.ConcurrentHashMap<String, String>()

    @JvmStatic
    fun setCustomKey(key: String, value: String) {
        keys[key] = value
        AppLogger.log("CustomKey $key=$value")
    }

    @JvmStatic
    fun getCustomKey(key: String): String? = keys[key]
}
