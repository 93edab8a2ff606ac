/*
 * Predicate that returns true for positive integers; zero and negatives give false.
 */
package o

object HasCountFilter : Function1<Int, Boolean> {
  override fun invoke(it: Int): Boolean = it > 0
}
