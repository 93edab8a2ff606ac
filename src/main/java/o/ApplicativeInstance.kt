package o

/**
 * Marks an applicative instance for the type constructor applied to [F].
 */
interface ApplicativeInstance<F>
