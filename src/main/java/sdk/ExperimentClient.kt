/*
 * Resolves experiment flags and variables for a device by reading server defaults from the
 * inherited experimentDefaultsMap and passing them, with the caller's freshness flag, to
 * ExperimentRegistry, which produces the final value. The boolean lookups first ask
 * ExperimentOverrides and use its result whenever it is non-null. The map lookups turn a stored
 * component into a Map<String, Any> with Gson before handing it to the registry. initDataSource
 * builds an ExperimentDataSource from the HTTP client and the device and installs it in the
 * registry.
 */
package sdk

import com.google.gson.Gson
import java.util.HashMap
import com.google.gson.reflect.TypeToken

open class ExperimentClient(device: DeviceInfo, httpClient: HttpClient) : BaseExperimentClient(device) {
    /**
     * One parser is shared by the map lookups below.
     */
    private val gson: Gson = Gson()
    private lateinit var iDRSDataSource: ExperimentDataSource
    private val httpClient: HttpClient = httpClient

    override fun subscribeToExperiments() {
        ExperimentRegistry.addExperimentListener(object: ExperimentRegistry.ExperimentListener {
            override fun onExperiment(experiment: Experiment) {
            }
        })
    }

    override fun subscribeToExperimentChanges() {
        ExperimentRegistry.addExperimentChangeListener(object: ExperimentRegistry.ExperimentChangeListener {
            override fun onExperimentChanged(experiment: Experiment) {
            }
        })
    }

    /**
     * Returns the injected client unchanged; initDataSource passes it to ExperimentDataSource.
     */
    fun disposeSubscription(): HttpClient {
        return this.httpClient
    }

    @Override
    override fun isEnabled(experimentName: String): Boolean {
        // Falls back to the base class default for the last parameter
        return ExperimentOverrides.getOverride(experimentName, "value") ?: getBoolean(experimentName, "value")
    }

    @Override
    override fun isEnabledOrDefault(experimentName: String, defaultValue: Boolean): Boolean {
        // A non-null override wins; otherwise the registry decides, falling back to defaultValue.
        return ExperimentOverrides.getOverride(experimentName, "value")
            ?: ExperimentRegistry.isEnabled(experimentName, defaultValue)
    }

    @Override
    override fun getBoolean(experimentName: String, variableName: String, withFreshData: Boolean): Boolean {
        // Stays false unless the defaults map holds a boolean under the requested key; an empty
        // variableName reads the "value" key instead, and any exception during the lookup leaves
        // the current default in place.
        var serverDefaultValue: Boolean = false
        try {
            if (this.experimentDefaultsMap.containsKey(experimentName)) {
                val component = this.experimentDefaultsMap.get(experimentName)
                serverDefaultValue = if ((variableName.length > 0))
                    ((component?.get(variableName)?.asBoolean())) ?: false
                else
                    ((component?.get("value")?.asBoolean())) ?: false
            }
        } catch (e: Exception) {
        }

        // An override takes precedence over the registry, which receives the server default found
        // above.
        return ExperimentOverrides.getOverride(experimentName, variableName)
            ?: ExperimentRegistry.resolveBoolean(experimentName, variableName, serverDefaultValue,
                withFreshData)

    }

    @Override
    override fun getString(experimentName: String, variableName: String, withFreshData: Boolean): String {
        // Follows the same lookup as getBoolean, with "" as the fallback when the experiment or
        // key is missing or the lookup throws.
        var serverDefaultValue: String =""
        try {
            if (this.experimentDefaultsMap.containsKey(experimentName)) {
                val component = this.experimentDefaultsMap.get(experimentName)
                serverDefaultValue = if ((variableName.length > 0))
                    ((component?.get(variableName)?.asString())) ?: ""
                else
                    ((component?.get("value")?.asString())) ?: ""
            }
        } catch (e: Exception) {
        }

        // The registry result is returned directly, with no ExperimentOverrides lookup.
        return ExperimentRegistry.resolveString(experimentName, variableName, serverDefaultValue, withFreshData)
    }

    @Override
    override fun getDouble(experimentName: String, variableName: String, withFreshData: Boolean): Double {
        var serverDefaultValue: Double =0.0
        try {
            if (this.experimentDefaultsMap.containsKey(experimentName)) {
                val component = this.experimentDefaultsMap.get(experimentName)
                serverDefaultValue = if ((variableName.length > 0))
                    ((component?.get(variableName)?.asNumber())?.toDouble()) ?: 0.0
                else
                    ((component?.get("value")?.asNumber())?.toDouble()) ?: 0.0
            }
        } catch (e: Exception) {
        }
        return ExperimentRegistry.resolveDouble(experimentName, variableName, serverDefaultValue, withFreshData)
    }

    override fun getExperimentMap(experimentName: String): Map<String, Any> {

        var map = emptyMap<String, Any>()
        try {
            if (this.experimentDefaultsMap.containsKey(experimentName)) {
                val component = this.experimentDefaultsMap.get(experimentName)
                val dictionaryType =  object : TypeToken<Map<String, Any>>() {}.getType()
                // The whole component is deserialised; if parsing throws, the catch resets map to
                // empty, so the registry still receives a map.
                map = gson.fromJson(component, dictionaryType)
            }
        } catch (e: Exception) {
            map = emptyMap()
        }
        return ExperimentRegistry.resolveMap(experimentName, map)
    }

    override fun getLong(experimentName: String, variableName: String, withFreshData: Boolean): Long {
        // No defaults map lookup happens here; the registry always receives 0 as the default.
        var serverDefaultValue: Long =0
        return ExperimentRegistry.resolveLong(experimentName, variableName, serverDefaultValue, withFreshData)
    }

    override fun getVariableMap(experimentName: String, variableName: String): Map<String, Any> {
        var map = emptyMap<String, Any>()
        try {
            if (this.experimentDefaultsMap.containsKey(experimentName)) {
                val component = this.experimentDefaultsMap.get(experimentName)
                // A non-empty variableName parses only that variable's subtree; an empty one
                // parses the entire component, as getExperimentMap does.
                if (variableName.length > 0) {
                    val variable = component?.get(variableName)
                    val dictionaryType = object : TypeToken<Map<String, Any>>() {}.getType()
                    map = gson.fromJson(variable, dictionaryType)
                } else {
                    val dictionaryType = object : TypeToken<Map<String, Any>>() {}.getType()
                    map = gson.fromJson(component, dictionaryType)
                }
            }
        } catch (e: Exception) {
            map = emptyMap()
        }
        return ExperimentRegistry.resolveMap(experimentName, map)
    }

    @Override
    override fun initDataSource() {
        // The data source is created with an empty list and is assigned before setDataSource reads
        // it; the lateinit iDRSDataSource keeps it for this instance.
        this.iDRSDataSource = ExperimentDataSource(this@ExperimentClient.disposeSubscription(), this@ExperimentClient.device,
            emptyList())
        ExperimentRegistry.setDataSource(this.iDRSDataSource)
    }

    fun experimentKeys(): List<String> {
        // toList copies the keys, so later changes to the defaults map do not alter the returned
        // list.
        return this.experimentDefaultsMap.keys.toList()
    }

    override fun getExperiment(experimentName: String, experimentFetchStatus: Boolean, withFreshData: Boolean): ConfigObject? {
        // Resolution is left entirely to the registry, with null passed as the second argument.
        return ExperimentRegistry.resolveComponent(experimentName,
            null,
            experimentFetchStatus,
            withFreshData)
    }

    @Override
    override fun getFlagSource(): EventSource<String> {
        return ExperimentRegistry.flagSource()

    }

    @Override
    override fun registerExperiments(map: HashMap<String, ConfigObject>) {
        // Only the key set is forwarded; the ConfigObject values in the map are not passed on.
        ExperimentRegistry.setExperimentKeys(map.keys.toList())
    }
}
