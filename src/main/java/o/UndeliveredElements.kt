package o

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlin.coroutines.CoroutineContext

// Runs the handler; a failure becomes a new exception, or is added as suppressed
// to the given one unless it is already that exception's cause
internal fun <T> ((T) -> Unit).callUndeliveredElement(
    element: T,
    undeliveredElementException: UndeliveredElementException? = null
): UndeliveredElementException? {
    try {
        invoke(element)
    } catch (ex: Throwable) {
        // If the handler throws the very exception already wrapped as cause, a fresh wrapper is
        // returned so it is not recorded twice on the same wrapper.
        if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
            return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        }
        undeliveredElementException.addSuppressed(ex)
    }
    return undeliveredElementException
}

/**
 * Returns a cancellation handler that passes [element] to this handler.
 */
internal fun <E> ((E) -> Unit).bindCancellationFun(
    element: E,
    context: CoroutineContext
): (Throwable) -> Unit =
    { _: Throwable -> callUndeliveredElementOrResume(element, context) }

/**
 * Passes [element] to this handler and reports a failure to the exception handling of [context].
 */
@OptIn(InternalCoroutinesApi::class)
internal fun <T> ((T) -> Unit).callUndeliveredElementOrResume(element: T, context: CoroutineContext) {
    // A null result means the handler completed; only a failure reaches the context's exception
    // handling.
    callUndeliveredElement(element, null)?.let { ex ->
        handleCoroutineException(context, ex)
    }
}
