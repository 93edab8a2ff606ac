package common

import o.TrackableEvent

/** The in-app review's outcome, tracked once the review flow ends or fails. */
class AppReviewEvent(private val completion: ReviewFlowCompletion) : TrackableEvent {
    override fun getEventName(): String = "AppReviewFlow"
    override fun getProperties(): Map<String, Any> = mapOf("isCompleted" to completion.isCompleted)
}
