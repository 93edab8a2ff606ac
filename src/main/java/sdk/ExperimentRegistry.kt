package sdk

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import common.EventStream
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList
import com.google.gson.reflect.TypeToken

/** One experiment of a fetch: its name and its variables. */
class Experiment(val name: String, val variables: ConfigObject)

/**
 * The experiments of the process: the data source keeps the last fetched ones, each lookup reads
 * them as they are stored (a variable that is not set gives the caller's default), and each fetch's
 * status ("fetchSuccess" or "fetchFailure") is reported on [flagSource].
 */
object ExperimentRegistry {
    interface ExperimentListener {
        fun onExperiment(experiment: Experiment)
    }

    interface ExperimentChangeListener {
        fun onExperimentChanged(experiment: Experiment)
    }

    const val FETCH_SUCCESS = "fetchSuccess"
    const val FETCH_FAILURE = "fetchFailure"

    private val gson = Gson()
    private val listeners = CopyOnWriteArrayList<ExperimentListener>()
    private val changeListeners = CopyOnWriteArrayList<ExperimentChangeListener>()
    private val statuses = PublishSubject.create<String>()
    @Volatile
    private var dataSource: ExperimentDataSource? = null
    @Volatile
    private var experimentKeys: List<String> = emptyList()

    fun setDataSource(source: ExperimentDataSource) {
        dataSource = source
    }

    fun addExperimentListener(listener: ExperimentListener) {
        listeners.add(listener)
    }

    fun addExperimentChangeListener(listener: ExperimentChangeListener) {
        changeListeners.add(listener)
    }

    /** The experiments that a fetch asks for; none named asks for all. */
    fun setExperimentKeys(keys: List<String>) {
        experimentKeys = keys
    }

    fun flagSource(): EventSource<String> = EventStream(statuses)

    /** Fetches the experiments in the background; without a data source nothing is fetched. */
    fun fetch() {
        val source = dataSource ?: return
        Schedulers.io().scheduleDirect { fetch(source) }
    }

    private fun fetch(source: ExperimentDataSource) {
        val before = source.stored()
        source.fetch(experimentKeys) { fetched ->
            if (fetched == null) {
                statuses.onNext(FETCH_FAILURE)
                return@fetch
            }
            for ((name, variables) in fetched.entrySet()) {
                val experiment = Experiment(name, variables.asJsonObject)
                listeners.forEach { it.onExperiment(experiment) }
                if (before.get(name) != variables) {
                    changeListeners.forEach { it.onExperimentChanged(experiment) }
                }
            }
            statuses.onNext(FETCH_SUCCESS)
        }
    }

    fun notifyStored() {
        val stored = dataSource?.stored() ?: return
        for ((name, variables) in stored.entrySet()) {
            listeners.forEach { it.onExperiment(Experiment(name, variables.asJsonObject)) }
        }
    }

    private fun variable(experimentName: String, variableName: String): JsonElement? {
        val variables = dataSource?.stored()?.get(experimentName)
        return if (variables is JsonObject) variables.get(variableName)?.takeIf { it.isJsonPrimitive } else null
    }

    fun isEnabled(experimentName: String, defaultValue: Boolean): Boolean =
        resolveBoolean(experimentName, "value", defaultValue, false)

    /** The stored experiments are read on each call, so [withFreshData] reads the same values. */
    fun resolveBoolean(experimentName: String, variableName: String, defaultValue: Boolean, withFreshData: Boolean): Boolean =
        variable(experimentName, variableName)?.asJsonPrimitive?.takeIf { it.isBoolean }?.asBoolean ?: defaultValue

    fun resolveString(experimentName: String, variableName: String, defaultValue: String, withFreshData: Boolean): String =
        variable(experimentName, variableName)?.asString ?: defaultValue

    fun resolveDouble(experimentName: String, variableName: String, defaultValue: Double, withFreshData: Boolean): Double =
        variable(experimentName, variableName)?.asJsonPrimitive?.takeIf { it.isNumber }?.asDouble ?: defaultValue

    fun resolveLong(experimentName: String, variableName: String, defaultValue: Long, withFreshData: Boolean): Long =
        variable(experimentName, variableName)?.asJsonPrimitive?.takeIf { it.isNumber }?.asLong ?: defaultValue

    /** The experiment's variables as a map; the given map while the experiment is not set. */
    fun resolveMap(experimentName: String, defaultValue: Map<String, Any>): Map<String, Any> {
        val variables = dataSource?.stored()?.get(experimentName) as? JsonObject ?: return defaultValue
        return gson.fromJson(variables, object : TypeToken<Map<String, Any>>() {}.type)
    }

    fun resolveComponent(experimentName: String, defaultValue: ConfigObject?, experimentFetchStatus: Boolean, withFreshData: Boolean): ConfigObject? =
        dataSource?.stored()?.get(experimentName) as? JsonObject ?: defaultValue
}
