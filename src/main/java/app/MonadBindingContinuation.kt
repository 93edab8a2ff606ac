/*
 * Runs a coroutine as a monadic comprehension, with monad operations delegated to M. Each bind
 * suspends and registers the rest of the coroutine as a flatMap callback. The result of that
 * flatMap is stored in returnedMonad. Resuming with a value only records it as the final monad,
 * and resuming with an exception rethrows it.
 */
package app

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

public open class MonadBindingContinuation<F, A>(
    M: MonadOps<F>,
    override val context: CoroutineContext = EmptyCoroutineContext
) : ResumableContinuation<HigherKind<F, A>>, MonadOps<F> by M {

    lateinit var returnedMonad: HigherKind<F, A>
        protected set

    override fun resume(value: HigherKind<F, A>) {
        returnedMonad = value
    }

    override fun resumeWithException(exception: Throwable) {
        throw exception
    }

    open fun returnedMonad(): HigherKind<F, A> = returnedMonad

    @Suppress("UNCHECKED_CAST")
    internal suspend fun <B> HigherKind<F, B>.bind(): B = suspendCoroutineUninterceptedOrReturn { c ->
        // Save the coroutine's stack labels so they can be restored each time the continuation resumes
        val labelHere = c.stackLabels
        returnedMonad = flatMap {
            c.stackLabels = labelHere
            c.resume(it)
            // After the resumed coroutine has run, returnedMonad holds its result, which this
            // lambda hands back to flatMap.
            returnedMonad
        }
        COROUTINE_SUSPENDED
    }
}
