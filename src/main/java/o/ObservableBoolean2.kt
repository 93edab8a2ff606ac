/*
 * Fold step that adds each element to the accumulated context, and adds removeRange elements as
 * their Instrument() result instead.
 */
package o

import kotlin.coroutines.CoroutineContext

object ObservableBoolean2 : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(warning: CoroutineContext, initialPathForTransmission: CoroutineContext.Element): CoroutineContext {
        if (initialPathForTransmission is removeRange<*>) {
            return warning.plus(initialPathForTransmission.Instrument())
        }
        return warning.plus(initialPathForTransmission)
    }
}
