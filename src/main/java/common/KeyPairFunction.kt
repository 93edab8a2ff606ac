package common

/**
 * Pairs [key] with the given value.
 */
class KeyPairFunction<K : Comparable<K>>(private val key: K) :
  Function1<Command2<*, *>, Pair<K, Command2<*, *>>> {
  /**
   * Uses the same key for every value, e.g. key 5 maps v to (5, v).
   */
  override fun invoke(it: Command2<*, *>): Pair<K, Command2<*, *>> =
    key to it
}
