/*
 * Builds the same Pair as Kotlin's `to` operator, under a method name that Java callers can use.
 */
package shared

/**
 * One entry of a GraphQL field's argument map, for ArgumentMap.of.
 */
object ArgumentPairs {
  fun <K, V> pair(key: K, value: V): Pair<K, V> = Pair(key, value)
}
