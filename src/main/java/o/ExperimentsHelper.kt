/*
 * Fetches a list of experiments by name through a remote call, logs each fetch attempt as an
 * analytics event, and stores the resulting name-keyed map as JSON in preferences under
 * "drs_experiments". fetchExperiments returns the map through its success or error callback.
 * saveExperiments, loadExperiments and clearExperiments all use that same key, and
 * updateExperiments replaces the list that later fetches request. TaggedViewTracker builds a
 * "TaggedViewRendered" event carrying the given tag and passes it to an injected sink.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers

class ExperimentsHelper {
    class TaggedViewTracker(private val trackEvent: (NewEvents) -> Unit) {
        fun track(tag: String) {
            val event = NewEvents("TaggedViewRendered")
            event.addProperty("viewTag", tag)
            trackEvent(event)
        }
    }

    class ExperimentsResponse {
        @`ImageDecoderKt$decodeDrawable$1`
        @of(`$values` = "data")
        var data: List<ExperimentItem>? = null
            private set
    }

    class ExperimentsRepository(
        private val httpClient: ApiClient,
        private val device: DeviceProvider,
        private var experiments: List<String>
    ) : ExperimentDataSource {
        private val instance: Gson = Gson()

        /**
         * The subclass keeps the full HashMap<String, ExperimentItem> type, so Gson can build
         * ExperimentItem values instead of generic maps.
         */
        private class MapTypeToken : TypeToken<HashMap<String, ExperimentItem>>()

        override fun fetchExperiments(
            success: (Map<String, ExperimentItem>) -> Unit,
            error: (Throwable) -> Unit
        ) {
            device.getComparator().values {
                val request = ExperimentRequest(experiments)
                val experimentsCount = IntAttribute(experiments.size)
                val remoteCall = BooleanAttribute(true)
                val eventName = EventName("FETCH_EXPERIMENTS_REMOTE_CALL")
                // The event records the size of the experiments list at the moment of the call,
                // and is marked as a remote call.
                trackExperimentsEvent(ExperimentsFetchEvent(experimentsCount, eventName, flag = remoteCall))
                httpClient.getHttpInterface()?.getDRSExperiments(request)?.toStream()
                    ?.values(Schedulers.io())
                    ?.values({ result ->
                        // Experiments are keyed by name; a missing name maps to ""
                        val map: Map<String, ExperimentItem> =
                            result.experiments?.associate { (it.name ?: "") to it } ?: HashMap()
                        success(map)
                    }, {
                        error(it)
                    })
            }
        }

        override fun saveExperiments(experimentsMap: Map<String, ExperimentItem>) {
            try {
                // If preferences are null, nothing is saved, and serialization or storage errors
                // are printed and swallowed.
                device.getTarget().getPreferences()?.saveData("drs_experiments", instance.toJson(experimentsMap))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun loadExperiments(): HashMap<String, ExperimentItem> {
            return try {
                val map: HashMap<String, ExperimentItem>? = device.getTarget().getPreferences()
                    ?.getData("drs_experiments")
                    ?.let { json -> instance.fromJson(json, MapTypeToken().type) }
                // A missing key, null preferences or a JSON null all give an empty map, and so
                // does a parse failure caught below.
                map ?: HashMap()
            } catch (e: Exception) {
                e.printStackTrace()
                HashMap()
            }
        }

        override fun clearExperiments() {
            device.getTarget().getPreferences()?.removeData("drs_experiments")
        }

        override fun updateExperiments(experimentList: List<String>) {
            // This only changes requests built by later fetchExperiments calls.
            experiments = experimentList
        }

        private companion object {
            fun trackExperimentsEvent(trackable: Trackable) {
                runInBackground {
                    AnalyticsProvider.getInstance().getAnalytics().trackEvent(trackable, EventTracker.IN_HOUSE)
                }
            }
        }
    }
}
