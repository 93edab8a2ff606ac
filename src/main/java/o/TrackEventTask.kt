/*
 * Builds an event from name and category and lets listener fill a fresh property map. It then
 * copies every entry onto the event and tracks it through a newly created EventTracker.
 */
package o

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.io.Serializable

class TrackEventTask internal constructor(
    private val name: String,
    private val category: EventCategory,
    private val listener: (MutableMap<String, Serializable>) -> Unit
) : () -> Unit {

    override fun invoke() {
        val propertyBridgeEvent = EventTracker()
        val event = NewEvents(name, category)

        val props = HashMap<String, Serializable>()
        listener.invoke(props)

        for (entry in props) {
            event.addProperty(entry.key, entry.value)
        }

        propertyBridgeEvent.track(event)
    }
}
