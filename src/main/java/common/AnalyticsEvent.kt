package common

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

/**
 * The app's own analytics events, each a named event with its properties.
 */
sealed class AnalyticsEvent(name: String) : NewEvents(name, EventCategory.UNSPECIFIED) {

    /** An image was cropped: the screen it came from, and what was done to it. */
    class ImageCropped(source: EventSource, type: CropType) : AnalyticsEvent("ImageCropped") {
        init {
            addProperty("source", source.value)
            addProperty("type", type.value)
        }
    }
}
