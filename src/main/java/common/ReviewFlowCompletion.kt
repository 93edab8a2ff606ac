package common

/** Whether Play's in-app review flow completed. */
data class ReviewFlowCompletion(val isCompleted: Boolean)
