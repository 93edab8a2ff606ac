/*
 * Locates and parses the experiments JSON that sits beside a JS bundle. Both public methods catch
 * their exceptions and report them through reportError as in-house tracking events. They then fall
 * back to null or to an empty or partial map.
 */
package o

import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.HashMap

object ExperimentLoader {

    private fun reportError(event : TrackingEvent) {
        runTask {
            KoinManager.getInstance().getTracker().trackEvent(event , EventTracker.IN_HOUSE)
        }
    }

    fun resolveExperimentsPath(jsBundlePath: String): String? {
        try {
            val expJsonPath =
                BundlePaths.resolve(jsBundlePath,  "index.android.bundle", "experiments.json")
            // Returns the path only when the file exists, and a missing file yields null without
            // any report.
            if(File(expJsonPath).exists()) {
                return expJsonPath
            }
        } catch(e: Exception) {
            reportError(ErrorEvent(EventName("EXPERIMENT_JSON_PATH_RESOLUTION_FAILED"), ErrorReason(e.message ?: "FAILURE_UNKNOWN_REASON")))
        }

        return null
    }

    fun parseExperiments(jsonString: String): HashMap<String, JsonObject> {
        val experiments = HashMap<String, JsonObject>()
        try {
            val type = object : TypeToken<HashMap<String, JsonObject>>() {}.type
            val map: HashMap<String, JsonObject> = Gson().fromJson(jsonString, type)

            for((key, values) in map.entries) {
                var _default = JsonObject()
                var android = JsonObject()
                var hasValue = false

                // Experiments with neither a default nor an android object are dropped, and when
                // only one is present, the other side of the merge is an empty object.
                if(values.has("default")) {
                    // A non-object value here throws and ends the loop, but entries merged before
                    // it stay in the returned map.
                    _default = values.get("default") as JsonObject
                    hasValue = true
                }
                if(values.has("android")) {
                    android = values.get("android") as JsonObject
                    hasValue = true
                }
                if(hasValue) {
                    experiments[key] = JsonMerger.merge(_default, android)
                }
            }
        } catch(e: Exception) {
            reportError(ErrorEvent(EventName("EXPERIMENT_JSON_PARSING_FAILED"), ErrorReason(e.message ?: "FAILURE_UNKNOWN_REASON")))
        }

        return experiments
    }
}
