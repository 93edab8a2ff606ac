package o

import java.util.SortedMap
import kotlin.jvm.internal.Lambda

/**
 * Takes the right-hand values stored under the key and pairs the key with each of them joined to the given left value.
 */
class SortedMapSliceLambda(private val key: Comparable<*>,
                           private val ls: MapView, private val rs: MapView) : Lambda<ItemSequence>(1), (Any?) -> ItemSequence {
  override fun invoke(left: Any?): ItemSequence {
    // rs must be a SortedMap at runtime, or the cast throws. Every result pair keeps the same key.
    return MapViews.slice(rs as SortedMap<*, *>, key).map { right -> key to Joins.join(left, right) }
  }
}
