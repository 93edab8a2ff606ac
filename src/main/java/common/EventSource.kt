package common

/**
 * The screen or flow that an analytics event came from.
 */
class EventSource(val value: String)
