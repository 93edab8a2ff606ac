/*
 * Runs a loop inside a suspend function. Each pass gives the listener a guarded continuation and
 * suspends until it resumes, repeating while the result is true.
 */
package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CoroutineLoops {

    // Calls the listener again for as long as it resumes with true.
    @JvmStatic
    suspend fun repeatWhileTrue(listener: Function1<Continuation<Boolean>, Unit>) {
        do {
            val o = suspendCoroutineUninterceptedOrReturn<Boolean> {
                val safeContinuation = GuardedContinuation(it)
                try {
                    listener(safeContinuation)
                } catch (e: Throwable) {
                    // A throw from the listener is passed to the guarded continuation instead of
                    // escaping the suspension block.
                    safeContinuation.fail(e)
                }
                safeContinuation.resultOrSuspended()
            }
        } while (o)
    }
}
