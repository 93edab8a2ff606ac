/*
 * Turns a three-argument function into one that takes a Triple, passing its three components to
 * holder in order.
 */
package o

import kotlin.jvm.internal.Lambda

class TripleAdapter(private val holder: (Any?, Any?, Any?) -> Any?) : Lambda<Any?>(1), (Triple<*, *, *>) -> Any? {
  override fun invoke(triple: Triple<*, *, *>): Any? = holder(triple.component1(), triple.component2(), triple.component3())
}
