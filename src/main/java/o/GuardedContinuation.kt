/*
 * Bridges a callback to a suspending caller. Whichever of resumeWith and resultOrSuspended comes
 * first decides whether the result is returned directly or delivered later by resuming the
 * delegate. Both run under one lock, so a resume that races the read is handled by exactly one of
 * the two paths.
 */
package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resumeWithException

/**
 * Continuation that may be resumed once, either before [resultOrSuspended] is read (the result is
 * then returned at once) or after it (the wrapped continuation is then resumed).
 */
class GuardedContinuation<T>(private val delegate: Continuation<T>) : Continuation<T> {
    private val lock = Any()
    /**
     * Holds UNDECIDED, the stored Result, COROUTINE_SUSPENDED or RESUMED, moving only forward
     * through these states.
     */
    private var result: Any? = UNDECIDED

    override val context: CoroutineContext
        get() = delegate.context

    override fun resumeWith(result: kotlin.Result<T>) {
        synchronized(lock) {
            when (this.result) {
                UNDECIDED -> {
                    this.result = result
                    return
                }
                COROUTINE_SUSPENDED -> this.result = RESUMED
                else -> throw IllegalStateException("Already resumed")
            }
        }
        // Runs outside the lock, and only on the suspended path, so the resumed code never holds
        // the lock.
        delegate.resumeWith(result)
    }

    /**
     * Goes through resumeWith as a failure, so it obeys the same resume-once rule.
     */
    fun fail(e: Throwable) = resumeWithException(e)

    /**
     * The value if the continuation was resumed already (a failure is thrown), else
     * COROUTINE_SUSPENDED.
     */
    fun resultOrSuspended(): Any? {
        synchronized(lock) {
            val value = result
            if (value === UNDECIDED) {
                result = COROUTINE_SUSPENDED
                return COROUTINE_SUSPENDED
            }
            if (value === RESUMED) return COROUTINE_SUSPENDED
            @Suppress("UNCHECKED_CAST")
            return (value as kotlin.Result<T>).getOrThrow()
        }
    }

    private companion object {
        val UNDECIDED = Any()
        val RESUMED = Any()
    }
}
