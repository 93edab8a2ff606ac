/*
 * Builds comparators that order values by a series of selectors, where each selector is tried in
 * turn until one differs, plus a helper that compares nullable values.
 */
package common

import java.util.Comparator

object Comparisons {

  @JvmStatic
  private fun <T> compareWithListeners(o1: T, o2: T, listeners: Array<out (T) -> Comparable<*>?>): Int {
    // The first nonzero result decides the order, so earlier selectors take precedence over later
    // ones.
    for (listener in listeners) {
      val v1 = listener(o1)
      val v2 = listener(o2)
      val result = NullSafeComparison.compare(
        v1 as Comparable<Any?>?,
        v2 as Comparable<Any?>?
      )
      if (result != 0) return result
    }
    return 0
  }

  @JvmStatic
  fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Identical references, including two nulls, compare equal; otherwise null sorts first, so
    // (null, 5) gives -1.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any?>).compareTo(b)
  }

  @JvmStatic
  fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    require(selectors.isNotEmpty())
    return Comparator { a, b -> compareWith(selectors, a, b) }
  }

  @JvmStatic
  private fun <T> compareWith(selectors: Array<out (T) -> Comparable<*>?>, a: T, b: T): Int {
    return compareWithListeners(a, b, selectors)
  }

  @JvmStatic
  fun <T : Comparable<in T>> naturalOrder(): Comparator<T> {
    return NaturalComparator as Comparator<T>
  }
}
