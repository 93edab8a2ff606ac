package util

/**
 * Marks an instance that supplies a default for the type constructor [F].
 */
interface DefaultInstance<F>
