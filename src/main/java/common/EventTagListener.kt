/*
 * Implemented by whatever records the tag; the tag string is passed as it stands.
 */
package common

/** Told once when a view with an event tag is first seen visible ("eventTagListener" binding). */
interface EventTagListener {
    fun onEventTagged(tag: String)
}
