package sdk

import java.util.concurrent.ConcurrentHashMap

/**
 * Values that win over the fetched experiments: the canned experiments that automation and
 * performance builds load for their device (o.TestBuildExperimentService).
 */
object ExperimentOverrides {
    private val overrides = ConcurrentHashMap<String, Map<String, Any?>>()

    fun setOverrides(experiments: Map<String, Map<String, Any?>>) {
        overrides.clear()
        overrides.putAll(experiments)
    }

    /** The overriding boolean of the experiment's variable; null while none overrides it. */
    fun getOverride(experimentName: String, variableName: String): Boolean? =
        overrides[experimentName]?.get(variableName) as? Boolean
}
