/*
 * Holds experiment configurations in memory, loads them from a pluggable data source and refreshes
 * them by fetching, then serves typed values by experiment and variable name. A data source must
 * be set first through setDataSource, because fetching and persistence do nothing while it is
 * null. Fetch results come back through callbacks into onFetchSuccess or onFetchError, which
 * notify the fetch listener and publish status strings on two subjects. Reads mark experiments as
 * accessed, and a later fetch leaves those in-memory entries alone, so a value stays stable once
 * read until reset clears the marks.
 */
package o

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal object ExperimentManager {

    fun setFetchListener(listener: ExperimentFetchListener) {
        fetchListener = listener
    }

    fun setAccessListener(listener: ExperimentAccessListener) {
        accessListener = listener
    }

    interface ExperimentFetchListener {
        fun onExperimentFetched(experiment: Experiment)
    }

    interface ExperimentAccessListener {
        fun onExperimentAccessed(experiment: Experiment)
    }

    /**
     * Notified on each successful typed or JSON read, but not on reads that fall back to the
     * default.
     */
    private var accessListener: ExperimentAccessListener? = null

    // Experiments read since the last reset; fetched values do not overwrite them.
    private val accessedKeys = HashSet<String>()

    /**
     * In-memory snapshot that every getter reads; it is replaced wholesale by the data source's
     * map in setDataSource and merged key by key on fetch success.
     */
    private var experiments = HashMap<String, Experiment>()

    private val fetchSubject = PublishSubject.create<String>()
    private var fetchListener: ExperimentFetchListener? = null
    private val statusSubject = PublishSubject.create<String>()

    private val gson = Gson()
    private var dataSourceSet = false
    private var dataSource: ExperimentDataSource? = null
    /**
     * Prevents overlapping fetches; it is set before calling the data source and cleared in both
     * callbacks.
     */
    private var fetching = false

    /**
     * Only the first call has any effect, so later calls are ignored even when they pass a
     * different source.
     */
    fun setDataSource(dataSource: ExperimentDataSource) {
        if (dataSourceSet) return
        dataSourceSet = true

        this.dataSource = dataSource
        experiments = dataSource.experiments()
    }

    fun fetchExperiments(list: List<String>) {
        dataSource?.updateKeys(list)
        fetchWithRetry(0)
    }

    /**
     * Attempts run with retryCount 0 through 3, which gives one fetch plus at most three retries
     * after errors; a call made while a fetch is in flight is dropped, not queued.
     */
    private fun fetchWithRetry(retryCount: Int) {
        if (retryCount > 3) return
        val startTime = System.currentTimeMillis()
        if (!fetching) {
            fetching = true
            dataSource?.fetch(
                { this.onFetchSuccess(it, startTime) },
                { this.onFetchError(it, startTime, retryCount) }
            )
        }
    }

    private fun onFetchError(error: Throwable?, startTime: Long, retryCount: Int) {
        error?.printStackTrace()
        // Cleared before retrying, because otherwise the retry call would see a fetch in progress
        // and skip it.
        fetching = false
        fetchListener?.let {
            error?.message
        }
        fetchSubject.onNext("fetchFailure")
        statusSubject.onNext("fetchFailure")
        fetchWithRetry(retryCount + 1)
    }

    private fun onFetchSuccess(experiments: Map<String, Experiment>, startTime: Long) {
        fetching = false
        for ((_, value) in experiments) {
            fetchListener?.onExperimentFetched(value)
        }
        // Every fetched value is persisted, including ones the merge below keeps out of memory.
        dataSource?.saveExperiments(experiments)
        val duration = System.currentTimeMillis() - startTime
        Logger.log("Experiments fetched in %sms", duration)

        fetchListener?.let {
            ExperimentCache.clear(null)

        }
        // Example: if "a" was read earlier and the fetch returns a and b, only b changes in
        // memory, while the data source now holds both new values.
        for ((key, value) in experiments) {
            if (!accessedKeys.contains(key)) this.experiments[key] = value
        }
        fetchSubject.onNext("fetchSuccess: ${this.experiments}")
        statusSubject.onNext("fetchSuccess")
    }

    /**
     * With retry true, it wipes memory, access marks and the data source before refetching, so the
     * next fetch can replace every experiment.
     */
    private fun reset(retry: Boolean = false) {
        if (retry) {
            experiments.clear()
            accessedKeys.clear()
            dataSource?.clear()
        }
        fetchWithRetry(0)
    }

    /**
     * Each call triggers a full reset and fetch; the subject only delivers events emitted after a
     * subscriber attaches.
     */
    fun asObservable(): Observable<String> {
        reset(true)
        return fetchSubject
    }

    fun status(): PublishSubject<String> {
        return statusSubject
    }

    fun getExperimentJson(experimentName: String, defaultValue: JsonObject, noRecord: Boolean = false, fromDataSource: Boolean = false): JsonObject {
        // With fromDataSource, reads the source's current map and falls back to memory when there
        // is no source or it returns null.
        val experiments = (if (fromDataSource) dataSource?.experiments() else null) ?: experiments
        val experiment = experiments[experimentName]
        if (experiment != null) {
            val json = experiment.json
            if (json != null) {
                // Copying the entry into memory and marking it accessed pins it, so a value read
                // from the source also survives later fetch merges.
                if (!noRecord) {
                    this.experiments[experimentName] = experiment
                    this.accessedKeys.add(experimentName)
                }
                accessListener?.onExperimentAccessed(experiment)
                return json
            }
        }
        return defaultValue;
    }

    fun getBoolean(experimentName: String, defaultValue: Boolean): Boolean {
        return getBoolean(experimentName, "value", defaultValue)
    }

    fun getBoolean(
        experimentName: String, variableName: String, defaultValue: Boolean, noRecord: Boolean = false
    ): Boolean {
        // The key is marked before the lookup, so even a missing experiment is blocked from being
        // added to memory by a later fetch.
        if (!noRecord) this.accessedKeys.add(experimentName)
        return experiments[experimentName]
            ?.let { experiment ->
                experiment.json?.get(variableName)
                    ?.asBoolean
                    ?.let {
                        accessListener?.onExperimentAccessed(experiment)
                        it
                    }
            }
            ?: return defaultValue
    }

    fun getString(experimentName: String, variableName: String, defaultValue: String, noRecord: Boolean): String {
        if (!noRecord) this.accessedKeys.add(experimentName)
        // Returns the default when the experiment, its JSON or the variable is absent; the inner
        // return exits the function directly, so the listener fires only when a real value is
        // found.
        return experiments[experimentName]?.let { experiment ->
            experiment.json?.get(variableName)?.asString?.let {
                accessListener?.onExperimentAccessed(experiment)
                return it
            }; return defaultValue
        } ?: return defaultValue
    }

    fun getDouble(experimentName: String, variableName: String, defaultValue: Double, noRecord: Boolean): Double {
        if (!noRecord) this.accessedKeys.add(experimentName)
        return experiments[experimentName]?.let { experiment ->
            experiment.json?.get(variableName)?.asDouble?.let {
                accessListener?.onExperimentAccessed(experiment)
                return it
            }; return defaultValue
        } ?: return defaultValue
    }

    fun getLong(experimentName: String, variableName: String, defaultValue: Long, noRecord: Boolean): Long {
        if (!noRecord) this.accessedKeys.add(experimentName)
        return experiments[experimentName]?.let { experiment ->
            experiment.json?.get(variableName)?.asLong?.let {
                accessListener?.onExperimentAccessed(experiment)
                return it
            }; return defaultValue
        } ?: return defaultValue
    }

    fun getMap(experimentName: String, defaultValue: Map<String, Any>): Map<String, Any> {
        // Unlike the other getters, this always marks the key accessed and has no noRecord option.
        this.accessedKeys.add(experimentName)
        experiments[experimentName]?.let { experiment ->
            try {
                val json = experiment.json ?: return defaultValue
                // The anonymous TypeToken subclass keeps the generic Map type at runtime so Gson
                // can build a map from the JSON object.
                val mapTypeToken = object : TypeToken<Map<String, Any>>() {

                }.type
                gson.fromJson<Map<String, Any>>(json, mapTypeToken)?.let {
                    accessListener?.onExperimentAccessed(experiment)
                    return it
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A parse failure returns an empty map rather than the caller's default.
                return hashMapOf()
            }
        }
        return defaultValue
    }
}
