package common

import o.TrackableEvent

/** The page of the intro carousel that was shown. */
class PageLabel(val value: String)

/** The flow the carousel belongs to. */
class FlowStyle(val value: String)

/** An intro carousel page shown to the user, with its page label and flow. */
class CarouselEvent(private val pageLabel: PageLabel, private val flowStyle: FlowStyle) : TrackableEvent {
    override fun getEventName(): String = "Carousel"

    override fun getProperties(): Map<String, Any> =
        mapOf("pageLabel" to pageLabel.value, "flowStyle" to flowStyle.value)
}
