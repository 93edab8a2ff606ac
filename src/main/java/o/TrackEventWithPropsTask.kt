/*
 * Follows the same flow as TrackEventTask but sends the event through the given AnalyticsFeature.
 * It runs on the caller's thread, unlike the trackEvent extension.
 */
package o

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.io.Serializable

class TrackEventWithPropsTask internal constructor(
    private val trackEvent: AnalyticsFeature,
    private val name: String,
    private val category: EventCategory,
    private val listener: (MutableMap<String, Serializable>) -> Unit
) : () -> Unit {
    override fun invoke() {
        val analytic = NewEvents(name, category)

        val props = HashMap<String, Serializable>()
        listener(props)

        for (entry in props) {
            analytic.addProperty(entry.key, entry.value)
        }

        trackEvent.trackEvent(analytic)
    }
}
