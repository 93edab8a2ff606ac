/*
 * Fetches remote configuration, activates it when its version differs from the active one, and
 * serves typed reads of the current values. fetchConfig fills the fetcher cache. fetchAndActivate
 * reads both the fetcher and defaultFetcher caches, copies the fetched container into
 * defaultFetcher, then clears fetcher. After activation, experiment entries go to the optional
 * listener. Value reads go to ParameterReader, and settings and info go to ConfigStorage.
 * Containers built from plain maps go to the separate writer cache.
 */
package o

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.abt.AbtException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import org.json.JSONArray
import org.json.JSONException

/**
 * listener may be null, in which case notifyListener does nothing. Activation work and settings
 * writes run on executor.
 */
class ConfigClient internal constructor(
    private val listener: ExperimentStore?,
    private val executor: Executor,
    private val fetcher: ConfigCache,
    private val defaultFetcher: ConfigCache,
    private val writer: ConfigCache,
    private val store: FetchHandler,
    private val configValues: ParameterReader,
    private val configStorage: ConfigStorage
) {
    companion object {
        @JvmStatic
        fun getInstance(): ConfigClient = fromApp(FirebaseApp.getInstance())

        @JvmStatic
        fun fromApp(app: FirebaseApp): ConfigClient =
            app.get(ConfigComponent::class.java).getDefault()

        @JvmStatic
        internal fun toMaps(array: JSONArray): MutableList<Map<String, String>> {
            // Every array element must be a JSON object, or getJSONObject throws JSONException.
            // Each value is read with getString. For example, [{"a":"1"},{"b":"2"}] gives two
            // one-entry maps in array order.
            val maps = java.util.ArrayList<Map<String, String>>()
            for (i in 0 until array.length()) {
                val map = HashMap<String, String>()
                val jsonObject = array.getJSONObject(i)
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    map[key] = jsonObject.getString(key)
                }
                maps.add(map)
            }
            return maps
        }

        // True when nothing is active yet or the fetched container differs from the active one.
        private fun isChanged(tcl: ConfigContainer, tcl1: ConfigContainer?): Boolean =
            tcl1 == null || tcl.getVersion() != tcl1.getVersion()
    }

    /**
     * This is the entry that MatrixFetchContinuation calls once a fetch has succeeded.
     */
    internal fun runFetch(): Task<Boolean> = fetchAndActivate()

    /**
     * If the fetch fails, the returned task fails and no activation is tried. Otherwise
     * fetchAndActivate runs on executor.
     */
    fun fetchAfterInit(): Task<Boolean> =
        fetchConfig().onSuccessTask(executor, MatrixFetchContinuation(this))

    fun fetchAndActivate(): Task<Boolean> {
        val taskFirebase = fetcher.get()
        val taskDefault = defaultFetcher.get()
        // whenAllComplete waits for both reads even if one fails, so applyIfChanged can check each
        // task on its own.
        return Tasks.whenAllComplete(taskFirebase, taskDefault)
            .continueWithTask(executor, object : Continuation<MutableList<Task<*>>, Task<Boolean>> {
                override fun then(task: Task<MutableList<Task<*>>>): Task<Boolean> =
                    applyIfChanged(taskFirebase, taskDefault)
            })
    }

    internal fun applyIfChanged(
        taskFirebase: Task<ConfigContainer>,
        taskDefault: Task<ConfigContainer>
    ): Task<Boolean> {
        // With no fetched container there is nothing to activate, so the result is false and no
        // cache is touched.
        if (!taskFirebase.isSuccessful || taskFirebase.result == null) {
            return Tasks.forResult(false)
        }

        val fetched = taskFirebase.result
        // A failed read of the active container counts as changed, so the fetched one is still
        // activated. If both are version 5, the result is false.
        if (taskDefault.isSuccessful && !isChanged(fetched, taskDefault.result)) {
            return Tasks.forResult(false)
        }

        // The result is true only when the put succeeds. activate then clears fetcher.
        return defaultFetcher.put(fetched)
            .continueWith(executor, Continuation { activate(it) })
    }

    fun fetchConfig(): Task<Void> =
        store.fetch().onSuccessTask(FetchCompleteContinuation())

    /**
     * l is passed unchanged to fetchWithInterval. The handler's result is discarded, leaving a
     * Void task.
     */
    fun applyDelay(l: Long): Task<Void> =
        store.fetchWithInterval(l).onSuccessTask(VoidResultContinuation())

    fun getString(key: String): String = configValues.getString(key)

    fun getBoolean(key: String): Boolean = configValues.getBoolean(key)

    fun getDouble(key: String): Double = configValues.getDouble(key)

    fun getLong(key: String): Long = configValues.getLong(key)

    fun getValue(key: String): ConfigValue = configValues.getValue(key)

    fun getAll(): MutableMap<String, ConfigValue> = configValues.getAll()

    fun getInfo(): ConfigInfo = configStorage.getInfo()

    /**
     * Settings are written on executor rather than the calling thread. The task completes once
     * setSettings returns.
     */
    fun putTranslation(translation: ConfigSettings): Task<Void> =
        Tasks.call(executor, object : Callable<Void> {
            override fun call(): Void? {
                configStorage.setSettings(translation)
                return null
            }
        })

    fun updateFromMap(map: Map<String, Any>): Task<Void> {
        val hashMap = HashMap<String, String>()
        for ((key, value) in map) {
            if (value is ByteArray) {
                // Byte arrays are decoded with the platform default charset. All other values go
                // through toString.
                hashMap[key] = String(value)
            } else {
                hashMap[key] = value.toString()
            }
        }
        return persist(hashMap)
    }

    /**
     * This starts a read on each of the three caches and ignores the returned tasks.
     */
    internal fun clearAll() {
        defaultFetcher.get()
        writer.get()
        fetcher.get()
    }

    /**
     * This runs on executor after defaultFetcher.put. Clearing fetcher keeps the same container
     * from being activated a second time.
     */
    private fun activate(task: Task<ConfigContainer>): Boolean {
        if (task.isSuccessful) {
            fetcher.clear()
            task.result?.let { notifyListener(it.getExperiments()) }
            return true
        }
        return false
    }

    private fun persist(map: Map<String, String>): Task<Void> {
        val tcl = try {
            ConfigContainer.newBuilder().withConfigs(map).build()
        } catch (e: JSONException) {
            // Map data that cannot be built into a container gives a successful task with a null
            // result, and nothing is written.
            return Tasks.forResult(null)
        }

        return writer.put(tcl).onSuccessTask(WriteCompleteContinuation())
    }

    /**
     * JSON and AbtException errors are swallowed, so a bad experiment payload never turns a
     * successful activation into a failure.
     */
    internal fun notifyListener(array: JSONArray) {
        listener?.let {
            try {
                val maps = toMaps(array)
                listener.update(maps)
            } catch (e: JSONException) {
            } catch (e: AbtException) {
            }
        }
    }
}
