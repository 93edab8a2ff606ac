/*
 * Listens to feature updates and calls onHide only for HIDE_PROGRESS_REACT_FRAGMENT events; it
 * ignores all others.
 */
package o

import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate

internal class ProgressHideCallback(private val callback: ProgressListener) : (FeatureUpdate) -> Unit {
    override fun invoke(update: FeatureUpdate) {
        if (update.eventType == EventType.HIDE_PROGRESS_REACT_FRAGMENT) {
            callback.onHide()
        }
    }
}
