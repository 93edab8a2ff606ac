package common

import kotlin.TypeCastException

/**
 * Applies every function held by [ready] to the given argument.
 */
class Command2FactoryFunction1(
  private val ready: HigherKind<*, *>?,
) : Function1<Any?, Command2<Any?, Any?>> {
  /**
   * A null ready throws TypeCastException. A non-null value that is not a Command2 fails the cast
   * with ClassCastException.
   */
  override fun invoke(a: Any?): Command2<Any?, Any?> =
    ((ready ?: throw TypeCastException("null cannot be cast to non-null type arrow.core.Ior<A, B>")) as Command2<Any?, (Any?) -> Any?>)
      .map(Command2FactoryFunction1Inner(a))
}
