/*
 * A single-method fun interface, so a Kotlin lambda can serve as the listener.
 */
package o

/** Told each time a video session's state changes. */
fun interface SessionStateListener {
    fun onStateChanged(session: VideoSessionController)
}
