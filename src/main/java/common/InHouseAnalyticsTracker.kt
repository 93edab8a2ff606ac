/*
 * An AnalyticsTracker that forwards events with a non-blank name to CustomDataTracker and keeps
 * event values in an in-memory map. Auth and event-type callbacks are ignored. The endpoint
 * property is read only once, at construction: CustomDataTracker is set up only if the property
 * was present then, but track is called either way.
 */
package common

import android.app.Application
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import o.CustomDataTracker
import io.reactivex.Observable

/**
 * The in-house tracker: keeps the event values it is given, logs every named event and hands it
 * to the in-house analytics service through CustomDataTracker, which sends the events to the
 * address in the system property [ENDPOINT_SETTING] (while it is unset, no event is sent).
 */
class InHouseAnalyticsTracker(application: Application) :
    AnalyticsTracker(application, TrackerConfig(), TrackerThread()) {

    /**
     * Values live only as long as this tracker; reset clears them all.
     */
    private val values = HashMap<AppConstants.EventKeys, Any?>()

    init {
        System.getProperty(ENDPOINT_SETTING)?.let { baseUrl ->
            CustomDataTracker.initialize(application, { AppLogger.log("Event not tracked: $it") }, baseUrl)
        }
    }

    override fun logEvent(event: NewEvents?) {
        super.logEvent(event)
        // The base class handles every event first. Only named events reach CustomDataTracker, and
        // missing properties are sent as an empty map.
        if (event != null && isTrackable(event)) {
            CustomDataTracker.track(event.getEventName(), event.getPropertiesMap() ?: emptyMap())
        }
    }

    override fun onAuth(authResponse: AuthResponse) {
    }

    override fun setEventValue(eventKey: AppConstants.EventKeys, value: Any?) {
        values[eventKey] = value
    }

    /**
     * A key never set, or set to null, reads back as an empty string, never as null.
     */
    override fun getEventValue(eventKey: AppConstants.EventKeys): Any = values[eventKey] ?: ""

    override fun reset() {
        values.clear()
    }

    override fun isTrackable(event: NewEvents): Boolean = !event.getEventName().isNullOrBlank()

    override fun onEventType(optimoveEventType: TrackerEventType) {
    }

    /**
     * Creates no tracker: the observable completes without emitting anything.
     */
    override fun <T> createTracker(): Observable<T> = Observable.empty()

    companion object {
        const val ENDPOINT_SETTING = "analytics.events.url"
    }
}
