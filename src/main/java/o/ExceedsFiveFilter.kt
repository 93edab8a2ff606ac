/*
 * Predicate that returns true only for integers greater than five.
 */
package o

object ExceedsFiveFilter : Function1<Int, Boolean> {
  override fun invoke(it: Int): Boolean = it > 5
}
