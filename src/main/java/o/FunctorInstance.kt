package o

/**
 * Marks a functor instance for the type constructor applied to [F].
 */
interface FunctorInstance<F>
