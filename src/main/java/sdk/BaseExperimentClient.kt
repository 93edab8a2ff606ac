package sdk

import java.util.HashMap

/**
 * The experiment client's frame: [initialize] (or [start]) sets up the data source and the
 * subscriptions and fetches the experiments from the experiment service, once; later fetches go
 * through ExperimentRegistry.fetch. The lookups are the client's.
 */
abstract class BaseExperimentClient(protected val device: DeviceInfo) {
    /** Each experiment's default variables, under the experiment's name. */
    protected val experimentDefaultsMap = HashMap<String, ConfigObject>()
    private var initialized = false

    fun initialize() {
        synchronized(this) {
            if (initialized) return
            initDataSource()
            subscribeToExperiments()
            subscribeToExperimentChanges()
            initialized = true
        }
        ExperimentRegistry.fetch()
    }

    fun start() = initialize()

    /** Hands the stored experiments to the experiment listeners again. */
    fun triggerDoShow() = ExperimentRegistry.notifyStored()

    abstract fun subscribeToExperiments()

    abstract fun subscribeToExperimentChanges()

    abstract fun initDataSource()

    abstract fun isEnabled(experimentName: String): Boolean

    abstract fun isEnabledOrDefault(experimentName: String, defaultValue: Boolean): Boolean

    abstract fun getBoolean(experimentName: String, variableName: String, withFreshData: Boolean = false): Boolean

    abstract fun getString(experimentName: String, variableName: String, withFreshData: Boolean = false): String

    abstract fun getDouble(experimentName: String, variableName: String, withFreshData: Boolean = false): Double

    abstract fun getLong(experimentName: String, variableName: String, withFreshData: Boolean = false): Long

    abstract fun getExperimentMap(experimentName: String): Map<String, Any>

    abstract fun getVariableMap(experimentName: String, variableName: String): Map<String, Any>

    abstract fun getExperiment(experimentName: String, experimentFetchStatus: Boolean, withFreshData: Boolean): ConfigObject?

    abstract fun getFlagSource(): EventSource<String>

    abstract fun registerExperiments(map: HashMap<String, ConfigObject>)

    /** A boolean variable; the default while the experiment does not set it. */
    fun getBooleanVariable(experimentName: String, variableName: String, defaultValue: Boolean): Boolean =
        ExperimentOverrides.getOverride(experimentName, variableName)
            ?: ExperimentRegistry.resolveBoolean(experimentName, variableName, defaultValue, false)

    /** A string variable, as [getString] reads it. */
    fun getVariable(experimentName: String, variableName: String, withFreshData: Boolean): String =
        getString(experimentName, variableName, withFreshData)
}
