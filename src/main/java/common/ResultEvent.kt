/*
 * Two compatibility names: an alias for DataViewEvent, and a helper that copies flow extras into a
 * new HashMap for route props.
 */
package common

/** The presenter's data view event as the chat list reads it (code, payload). */
typealias ResultEvent = DataViewEvent

/** A flow state's extras as the props of the React Native route it opens. */
object extrasMap {
    fun toMap(extras: Map<String, Any?>): Map<String, Any?> = HashMap(extras)
}
