/*
 * A coroutine exception handler registered under the given key; handleException ignores every
 * exception, so failures that reach it are dropped silently.
 */
package core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorHandler(key: CoroutineExceptionHandler.Key):  AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Failures of the property collector are ignored.
    }

}
