package common

/**
 * Instance bound to a key type [K] that has a natural order.
 */
interface SortedKeyInstance<K : Comparable<K>> : HigherKindInstance<HigherKind<out Any?, out K>>, KeyedInstance<K>
