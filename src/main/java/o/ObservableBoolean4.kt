/*
 * Fold step that turns true at the first removeRange element and then stays true.
 */
package o

import kotlin.coroutines.CoroutineContext

object ObservableBoolean4 : (Boolean, CoroutineContext.Element) -> Boolean {
    override operator fun invoke(warning: Boolean, initialPathForTransmission: CoroutineContext.Element): Boolean {
        return warning
                || initialPathForTransmission is removeRange<*>
    }
}
