package o

/**
 * Marks a monad instance for the type constructor [F].
 */
interface MonadInstance<F>
