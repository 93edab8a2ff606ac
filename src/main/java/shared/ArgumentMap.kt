/*
 * Holds one generic helper backed by LinkedHashMap.
 */
package shared

/**
 * Builds the argument maps of a GraphQL field (argument name to value, or to a variable
 * reference map), keeping the order in which the pairs are given.
 */
object ArgumentMap {
  /**
   * A repeated key keeps its first position but takes the last value, so ("a",1), ("b",2), ("a",3)
   * gives {a=3, b=2}.
   */
  fun <K, V> of(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)
}
