/*
 * Builds a shared map of event properties in three steps: device and app values from the
 * experiment's ClientInfo, then global properties from the analytics config, then key renaming
 * from the config's key mapping. Construction launches these steps in one coroutine, so they run
 * in order but asynchronously, and the map may be incomplete just after construction. mergeProps
 * adds caller properties later and renames keys again once config is set.
 */
package core

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import o.onItemRangeInserted

class EventPropertiesProvider @Inject constructor(experimentRepository: ExperimentRepository,
                                                                            motionConfig: BaseConfig,) {
    var properties = hashMapOf<String, Any?>()

    /**
     * Adding ErrorHandler means any exception in the collector is swallowed rather than
     * propagated.
     */
    private val scope = onItemRangeInserted.`$values`() + ErrorHandler(CoroutineExceptionHandler.Key)

    val experiment: ClientInfo

    init {
        experiment = experimentRepository.getExperiment()
    }

    lateinit var config: AnalyticsConfig

    init {
        // When motionConfig is not an AnalyticsConfig, config stays uninitialized.
        if (motionConfig is AnalyticsConfig) {
            this.config = motionConfig
        }
        // Runs after config is assigned, because init blocks run in declaration order and the
        // collector reads config.
        launchCollector()
    }

    private fun launchCollector() {
        CoroutineScope(scope).launch {
            fillDeviceInfo()
            mergeVariables()
            renameKeys()
        }
    }

    private fun fillDeviceInfo() {
        properties = properties.apply {
            this["eventTime"] = System.currentTimeMillis().toString()
            this["app_name"] = experiment.getAppName()
            this["app_version"] = experiment.getAppVersion()
            this["os"] = experiment.getOs()
            this["mobile"] = experiment.getMobile()
            this["model"] = experiment.getModel()
            this["os_version"] = experiment.getOsVersion()
            this["screen_resolution"] = experiment.getScreenResolution()
            this["network_provider"] = "Airtel"
            this["device_name"] = experiment.getModel()
        }
    }

    private fun mergeVariables() {
        if (config.getGlobalPropsConfig()?.getProperties() != null)
            // Keys from the global properties override device values that share a key; the HashMap
            // cast holds because Kotlin's Map plus returns a LinkedHashMap.
            properties =
                (properties + config.getGlobalPropsConfig()!!.getProperties() as Map<String, Any?>) as HashMap<String,
                        Any?>
    }

    private fun renameKeys() {
        val keyMapping = config.getGlobalPropsConfig()?.getKeyMapping()
        // With no mapping the loop runs over an empty set and nothing changes.
        for (key in keyMapping?.keys ?: mutableSetOf()) {
            val mappedKey = keyMapping?.get(key).toString()
            if (properties.containsKey(key)) {
                // For example, a mapping of "os" to "platform" moves the value of "os" under
                // "platform" and removes "os".
                properties[mappedKey] = properties[key]
                properties.remove(key)
            }
        }
    }


    fun mergeProps(props: HashMap<String, Any?>) {
        properties = (properties + props) as HashMap<String, Any?>
        // Renaming is applied only after config has been set.
        if (::config.isInitialized) renameKeys()
    }

}
