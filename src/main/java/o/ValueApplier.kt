/*
 * Applies a passed function to the value captured at construction and returns its result.
 */
package o

class ValueApplier internal constructor(private val l: Any?) : Function1<(Any?) -> Any?, Any?> {

  override fun invoke(ff: (Any?) -> Any?): Any? {
    return ff(l)
  }
}
