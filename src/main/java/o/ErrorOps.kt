/*
 * Raising wraps a Throwable in Validation.Invalid, and recovery delegates to
 * Validation.recoverWith.
 */
package o

/**
 * [ErrorMonad] instance for [Validation], with [Throwable] as the error type.
 */
interface ErrorOps : ErrorMonad<Any, Throwable>,
                     ValidationMonad {

  override fun <A> raise(e: Throwable): Validation<A> =
    Validation.Invalid(e)

  /**
   * Assumes the receiver is a Validation, and ThrowableMapper casts the handler's result back to
   * one.
   */
  override fun <A> Kind<Any, A>.handleErrorWith(f: (Throwable) -> Kind<Any, A>): Validation<A>
    = (this as Validation<A>).recoverWith(ThrowableMapper(f))
}
