package common

/**
 * Marks an instance for values keyed by [K].
 */
interface KeyedInstance<K>
