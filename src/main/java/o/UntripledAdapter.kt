/*
 * Turns a function that takes a Triple into a three-argument one, packing the arguments into a
 * Triple in order.
 */
package o

import kotlin.jvm.internal.Lambda

class UntripledAdapter(private val holder: (Triple<*, *, *>) -> Any?) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
  override fun invoke(first: Any?, second: Any?, third: Any?): Any? = holder(Triple(first, second, third))
}
