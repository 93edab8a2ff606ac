package common

/**
 * Calls the given function with [a].
 */
internal class Command2FactoryFunction1Inner(private val a: Any?) : Function1<(Any?) -> Any?, Any?> {
  /**
   * Applies f to the captured argument, e.g. f = {it + 1} and a = 2 gives 3.
   */
  override fun invoke(f: (Any?) -> Any?): Any? =
    f(a)
}
