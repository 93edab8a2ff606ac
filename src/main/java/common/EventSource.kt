package common

/**
 * The screen or flow that an analytics event came from.
 */
class EventSource(val value: String) {
    /** The same value, under the name some of the events read it by. */
    val source: String
        get() = value
}
