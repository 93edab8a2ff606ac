package common

/**
 * Marks an instance for the type constructor [F].
 */
interface HigherKindInstance<F>
