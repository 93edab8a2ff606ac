package app

/**
 * Holds one value, null included (BoxFactory wraps values in it).
 */
class Box<T>(val value: T)
