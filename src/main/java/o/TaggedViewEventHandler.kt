/*
 * A fun interface, so a Kotlin lambda can implement it, and operator invoke lets callers write
 * handler(event).
 */
package o

import com.app.dream11.model.NewEvents

/**
 * Hears the analytics event of a view tagged for the in-app engagement SDK once the view is seen;
 * the chat screens hand it to the social feature's IXTELIN tracker.
 */
fun interface TaggedViewEventHandler {
    operator fun invoke(event: NewEvents)
}
