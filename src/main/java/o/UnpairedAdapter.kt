/*
 * Turns a function that takes a Pair into a two-argument one by pairing both arguments first.
 */
package o

import kotlin.jvm.internal.Lambda

class UnpairedAdapter(private val holder: (Pair<*, *>) -> Any?) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
  override fun invoke(first: Any?, second: Any?): Any? = holder(first to second)
}
