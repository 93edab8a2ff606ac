package o

/**
 * A value kept in the Storyly product cache under its key.
 */
class CacheValue(val key: String, val value: Any?)
