package o

import com.dream.sports.events.IEventCallback
import java.lang.ref.SoftReference
import java.util.HashMap

internal fun SoftReference<IEventCallback>.notifyCallback(events: HashMap<String, addRatio>) {
    // The callback may already be collected; if so, the events are silently dropped.
    this.get()?.sendEventToDestinations(events)
}
