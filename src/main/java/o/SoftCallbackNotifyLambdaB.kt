/*
 * Forwards a PlugEvent map to the callback, skipping the call when the soft reference was cleared.
 */
package o

import com.dream.sports.events.IEventCallback
import common.PlugEvent
import java.lang.ref.SoftReference
import java.util.HashMap

internal fun SoftReference<IEventCallback>.notifyCallback(events: HashMap<String, PlugEvent>) {
    this.get()?.sendEventToDestinations(events)
}
