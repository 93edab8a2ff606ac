package o

import android.content.SharedPreferences
import android.os.Looper
import androidx.work.WorkManager
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

interface KindFactory<F> : KindOps<F> {

    fun <A, B, C> empty(): HigherKind<F, C>

    class Functions

    /**
     * Keeps recorded events as a JSON array in a [PreferenceStore].
     */
    object RecordManager {

        var enabled: Boolean = false

        lateinit var workManager: WorkManager

        /**
         * Appends [event] to the stored event list; the list is dropped when it cannot be parsed.
         */
        fun addEvent(event: String) {
            val currentEventList: JSONArray

            try {
                // A missing key reads as an empty string, which JSONArray rejects, so that case
                // starts an empty list.
                val stored = stub.get("events")
                currentEventList = if (stored.isEmpty()) JSONArray() else JSONArray(stored)
                currentEventList.put(event)
                stub.put("events", currentEventList.toString())
            } catch (e: JSONException) {
                AppLog.error(e, "RecordManager:addEvent failed for event: %s", event)
                // Dropping the unparseable list lets later events start fresh instead of failing
                // on every call.
                stub.remove("events")
            }
        }

        fun get(key: String): String = stub.get(key)
        fun put(key: String, value: String) = stub.put(key, value)

        /**
         * Must be assigned before any RecordManager call, or the lateinit access throws.
         */
        lateinit var stub: PreferenceStore
    }

    class PreferenceStore(var preferences: SharedPreferences) {
        object Threads {
            private var counter: Int = 0
            /**
             * The counter is bumped inside the thread factory without locking, so thread names are
             * not guaranteed unique.
             */
            val executor: Executor = Executors.newCachedThreadPool(
                ThreadFactory { runnable -> Thread(runnable, "AmazonAuthorzationLibrary#" + ++counter) })

            /**
             * Returns TRUE if executed on the main thread.
             */
            fun isMainThread(): Boolean {
                // Both sides are null off a looper thread before the main looper exists, so the
                // null check keeps that case false.
                return Looper.getMainLooper() != null && Looper.getMainLooper() == Looper.myLooper()
            }
        }

        /**
         * Write to shared preferences.
         *
         * @param key key to be written
         * @param value value to be written
         */
        fun put(key: String, value: String) {
            // Each method locks on this store, so put, get, remove and clear never interleave
            // through one instance.
            synchronized(this) {
                AppLog.debug("Writing key: %s and value %s",
                    key, value)
                val editor = preferences.edit()
                editor.putString(key, value)
                // apply writes to memory at once and to disk in the background, so a get right
                // after sees the new value.
                editor.apply()
            }
        }

        /**
         * Read from shared preferences.
         *
         * @param key key to retrieve corresponding value
         * @return String value specified by the key.
         */
        operator fun get(key: String): String {
            synchronized(this) {
                // A missing key and a stored empty string both read back as "".
                return preferences.getString(key, "") ?: ""
            }
        }

        /**
         * Remove key from shared preferences.
         *
         * @param key key to remove
         */
        fun remove(key: String?) {
            synchronized(this) {
                // A null key is ignored and nothing is written.
                if (key == null) {
                    return
                }

                val editor = preferences.edit()
                editor.remove(key)
                editor.apply()
            }
        }

        /**
         * Remove all key/value pairs from shared preferences.
         */
        fun clear() {
            synchronized(this) {
                val editor = preferences.edit()
                editor.clear()
                editor.apply()
            }
        }
    }
}
