package common

/**
 * Function composition helpers.
 */
object FunctionComposition {

  /** Composes [f] and [thisCompose] into a function `(a) -> c` that applies [f] first. */
  @JvmStatic
  fun <A, B, C> compose(thisCompose: (B) -> C, f: (A) -> B): (A) -> C = { x: A ->
    thisCompose(f(x))
  }

  /** Composes [thisAndThen] and [g] into a function `(a) -> c` that applies [thisAndThen] first. */
  @JvmStatic
  fun <A, B, C> andThen(thisAndThen: (A) -> B, g: (B) -> C): (A) -> C = { x: A ->
    g(thisAndThen(x))
  }

  /** Returns [a] unchanged. */
  @JvmStatic
  fun <A> identity(a: A): A = a
}
