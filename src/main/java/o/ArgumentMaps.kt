/*
 * Six objects offer two operations under different names: building a map from pairs, and building
 * one pair. All the map builders call linkedMapOf. So a key given twice keeps its first position
 * but takes the last value.
 */
package o

// The argument maps of GraphQL fields (argument name to value, or to a variable reference map) as
// the operations build them, under each name they call the map and entry builders by. The maps
// keep the order in which the entries are given.

object ArgMap {
  fun <K, V> of(vararg entries: Pair<K, V>): Map<K, V> = linkedMapOf(*entries)
}

object ArgEntry {
  fun <K, V> of(key: K, value: V): Pair<K, V> = Pair(key, value)
}

object ArgumentMap {
  fun <K, V> of(vararg entries: Pair<K, V>): Map<K, V> = linkedMapOf(*entries)
}

object ArgumentEntry {
  fun <K, V> of(key: K, value: V): Pair<K, V> = Pair(key, value)
}

object Arguments {
  fun <K, V> mapOf(vararg entries: Pair<K, V>): Map<K, V> = linkedMapOf(*entries)
}

object ArgumentPairs {
  fun <K, V> entry(key: K, value: V): Pair<K, V> = Pair(key, value)
}
