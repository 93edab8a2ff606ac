package common

import android.app.Application
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import o.unsetSystemUiFlag

/**
 * The in-house tracker: keeps the event values it is given and logs every named event.
 */
class InHouseAnalyticsTracker(application: Application) :
    AnalyticsTracker(application, TrackerConfig(), TrackerThread()) {

    private val values = HashMap<AppConstants.EventKeys, Any?>()

    override fun onAuth(authResponse: AuthResponse) {
    }

    override fun setEventValue(eventKey: AppConstants.EventKeys, value: Any?) {
        values[eventKey] = value
    }

    override fun getEventValue(eventKey: AppConstants.EventKeys): Any = values[eventKey] ?: ""

    override fun reset() {
        values.clear()
    }

    override fun isTrackable(event: NewEvents): Boolean = !event.getEventName().isNullOrBlank()

    override fun onEventType(optimoveEventType: TrackerEventType) {
    }

    override fun <T> createTracker(): unsetSystemUiFlag<T> = unsetSystemUiFlag.Instrument()
}
