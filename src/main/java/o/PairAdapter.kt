/*
 * Turns a two-argument function into one that takes a Pair, passing both components in order.
 */
package o

import kotlin.jvm.internal.Lambda

class PairAdapter(private val holder: (Any?, Any?) -> Any?) : Lambda<Any?>(1), (Pair<*, *>) -> Any? {
  override fun invoke(pair: Pair<*, *>): Any? = holder(pair.component1(), pair.component2())
}
